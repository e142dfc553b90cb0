/*
 * Holds typed references to the series layout's LinearLayout root, its PagerSlidingTabStrip and
 * its ViewPager, which together make a tabbed pager. Inflate builds the layout without attaching
 * and passes it to bind. Bind checks the tab strip first, then the pager, and throws naming
 * whichever is not found first.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.seripro.R;

public final class FragmentSeriesBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PagerSlidingTabStrip tabStrip;

    @NonNull
    public final ViewPager viewPager;

    private FragmentSeriesBinding(@NonNull LinearLayout rootView,
                                  @NonNull PagerSlidingTabStrip tabStrip, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
    }

    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout root as the returned view, which bind must
        // be able to cast to LinearLayout; attachToParent then adds it and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSeriesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tabs;
            PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
            if (tabStrip == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentSeriesBinding((LinearLayout) rootView, tabStrip, viewPager);
        }
        // Reached only through a break, so id is the tab strip's or the pager's id, whichever
        // lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
