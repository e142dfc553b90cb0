package com.garlelio.seripro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlelio.seripro.fragment.CategoryListFragment;

public class CategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * The title order must follow the page index i handed to each fragment.
     */
    private String[] tabTitles = {"Now Playing","Popular","Top Rated","Upcoming"};

    String category;

    public CategoryPagerAdapter(FragmentManager manager,String category) {
        super(manager);
        this.category = category;
    }

    @Override
    public int getCount() {
        // This hard-coded count must equal tabTitles.length. A larger value makes getPageTitle
        // index past the array.
        return 4;
    }

    @Override
    public Fragment getItem(int i) {
        // No "flag" key is set, unlike the genre pages in GenrePagerAdapter.
        Bundle bundle = new Bundle();
        bundle.putInt("position",i);
        bundle.putString("category",category);
        Fragment categoryListFragment = new CategoryListFragment();
        categoryListFragment.setArguments(bundle);
        return categoryListFragment;
    }

    /**
     * This method is called to get page title from array
     * while moving to selected adapter page
     * @param position----- this is current adapter page position
     * @return ---------- return the page title to be shown
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
