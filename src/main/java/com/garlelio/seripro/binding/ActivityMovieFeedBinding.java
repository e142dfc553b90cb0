/*
 * Wraps the movie feed layout so callers reach its progress bar container, RecyclerView and
 * toolbar through typed final fields. Callers either inflate the layout here or pass an existing
 * root to bind. Bind looks up each child once by id and stops at the first one it cannot find.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;

public final class ActivityMovieFeedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMovieFeedBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LinearLayout progressBar, @NonNull RecyclerView recyclerView,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container; the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieFeedBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view below, so bind receives the layout
        // root itself and not the parent an attaching inflate would return; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_movie_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMovieFeedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id, so the
        // exception below names the first missing view, and a full match returns inside the block.
        // The root must be a ConstraintLayout or the cast throws.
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

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMovieFeedBinding((ConstraintLayout) rootView, progressBar, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
