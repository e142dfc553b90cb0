/*
 * Holds typed references to the search result layout's FrameLayout root, its progress bar
 * container and its RecyclerView. Inflate builds the layout unattached and hands it to bind, which
 * looks up the two children by id and throws, naming the first absent one.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;

public final class FragmentSearchResultBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSearchResultBinding(@NonNull FrameLayout rootView,
                                        @NonNull LinearLayout progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets layout params come from the parent while bind
        // still receives the layout root; addView follows only on request, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block with id still holding that view's
        // id; for example, a missing recycler view leaves R.id.recycler_view for the message. The
        // root must be a FrameLayout for the cast.
        missingId:
        {
            id = R.id.progress_bar;
            LinearLayout progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentSearchResultBinding((FrameLayout) rootView, progressBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
