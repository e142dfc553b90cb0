/*
 * Supplies the three search result tabs. Each tab is a new SearchResultsFragment told its tab
 * index and the query given at construction. The tab index is the only argument that differs
 * between the pages.
 */
package com.garlelio.seripro.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlelio.seripro.fragment.SearchResultsFragment;
import com.garlelio.seripro.utils.AppLog;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This order fixes the position each fragment receives: 0 for movies, 1 for series, 2 for
     * celebrities.
     */
    private String[] tabTitles = new String[]{"Movies", "Series", "Celebrities"};
    String query;

    public SearchPagerAdapter(FragmentManager fm, String query) {
        super(fm);
        this.query = query;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    /**
     * The body is empty, so the superclass's removal and state saving for a page leaving the
     * window do not run.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        // SearchResultsFragment is handed these two keys, and the query is the same for every tab.
        bundle.putInt("position", position);
        bundle.putString("searchtxt", query);
        AppLog.logDebug("searchedtext", query);
        androidx.fragment.app.Fragment fragment = new SearchResultsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
}
