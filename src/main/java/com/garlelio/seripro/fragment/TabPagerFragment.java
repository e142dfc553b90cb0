/*
 * Hosts a tabbed pager whose pages come from SeasonsPagerAdapter, driven by the fragmentName
 * argument.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlelio.seripro.adapter.SeasonsPagerAdapter;
import com.garlelio.seripro.binding.UserMoviesTvTabBinding;

public class TabPagerFragment extends Fragment {

    UserMoviesTvTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserMoviesTvTabBinding.inflate(inflater, container, false);

        // fragmentName is forwarded to the adapter as its list type, so the arguments must be set.
        String listType = getArguments().getString("fragmentName");

        // The adapter is set before the tab strip is linked to the pager.
        binding.viewPager.setAdapter(new SeasonsPagerAdapter(getFragmentManager(), listType));
        binding.tabs.setViewPager(binding.viewPager);

        return binding.getRoot();

    }

}
