/*
 * Supplies a view pager with four fixed tabs whose count and titles both come from categoryTitles.
 * Each tab is a new CategoryListFragment whose arguments carry its tab index and the category
 * given to the constructor.
 */
package com.garlelio.seripro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlelio.seripro.fragment.CategoryListFragment;

/**
 * Four category pages, each told its own index and the shared category string.
 */
public class SeriesCategoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The order here fixes the tab order: position 0 is "Airing Today" and 3 is "Top Rated".
     * Adding a title adds a page, because getCount and getPageTitle both read this array.
     */
    private String[] categoryTitles = new String[]{"Airing Today", "On TV", "Popular", "Top Rated"};

    String category;

    public SeriesCategoryPagerAdapter(FragmentManager fm, String category) {
        super(fm);
        this.category = category;
    }


    @Override
    public int getCount() {
        return categoryTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return categoryTitles[position];
    }


    @Override
    public Fragment getItem(int position) {

        // FragmentStatePagerAdapter can destroy and recreate pages, so the index and category
        // travel as arguments, which are kept with the fragment's saved state.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("category", category);
        // Every page is tagged "seriesAdapter" under "flag", alongside its index under "position".
        bundle.putString("flag", "seriesAdapter");


        androidx.fragment.app.Fragment fragment = new CategoryListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

}
