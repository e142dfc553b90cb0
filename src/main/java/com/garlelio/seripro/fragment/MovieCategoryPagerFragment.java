/*
 * Shows a tab strip above a pager of category pages. onCreateView inflates the tab layout, builds
 * the pager adapter from the child fragment manager and the "category" argument, and then ties the
 * tabs to the pager. The fragment must be created with arguments, or getArguments() returns null
 * and the inflate call throws.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlelio.seripro.adapter.CategoryPagerAdapter;
import com.garlelio.seripro.binding.FragmentMovieTabBinding;

public class MovieCategoryPagerFragment extends Fragment {

    FragmentMovieTabBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMovieTabBinding.inflate(inflater, container, false);
        // The "category" argument is passed unchanged to the pager adapter.
        binding.viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager()
                , getArguments().getString("category")));
        // The tab strip is attached after the pager has its adapter.
        binding.tabsMovie.setViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
