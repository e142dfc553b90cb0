/*
 * Hosts a tabbed pager of series pages for one category read from the fragment arguments.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlelio.seripro.adapter.SeriesCategoryPagerAdapter;
import com.garlelio.seripro.binding.FragmentSeriesBinding;

public class CategoryPagerFragment extends Fragment {

    FragmentSeriesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSeriesBinding.inflate(inflater, container, false);

        // The arguments must be set before the view is created, or getArguments() returns null
        // here.
        String category = getArguments().getString("category");

        // The child fragment manager nests the pages inside this fragment; the tab strip is linked
        // only after the adapter is set.
        binding.viewPager.setAdapter(new SeriesCategoryPagerAdapter(getChildFragmentManager(), category));
        binding.tabStrip.setViewPager(binding.viewPager);

        return binding.getRoot();
    }
}
