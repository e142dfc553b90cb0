/*
 * Hosts a tab strip over a view pager. The pager's adapter is built from the "category" argument
 * and the child fragment manager, so its pages nest inside this fragment. The tabs follow the
 * pager, and arguments must be set before the view is created.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlelio.seripro.adapter.GenrePagerAdapter;
import com.garlelio.seripro.binding.FragmentGenreTabBinding;

public class CategoryTabsFragment extends Fragment {


    FragmentGenreTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGenreTabBinding.inflate(inflater, container, false);

        GenrePagerAdapter pagerAdapter = new GenrePagerAdapter(getContext(), getChildFragmentManager(), getArguments().getString("category"));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.slidingTabs.setViewPager(binding.viewPager);


        return binding.getRoot();
    }


}
