package com.garlelio.seripro.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.i_2;
import androidx.fragment.app.n;

import com.garlelio.seripro.fragment.SearchResultsFragment;
import com.garlelio.seripro.utils.Log2;

/**
 * One results page per tab title, all sharing the same search query.
 */
public class SearchPagerAdapter extends n {
    /**
     * The length and order of this array set the page count and the position each page receives.
     */
    private String[] tabTitles = new String[]{"Movies", "Series", "Celebrities"};
    String query;

    public SearchPagerAdapter(i_2 fm, String query) {
        super(fm);
        this.query = query;
    }

    @Override
    public int d() {
        return tabTitles.length;
    }

    @Override
    public CharSequence f(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {

    }

    @Override
    public androidx.fragment.app.Fragment s(int position) {

        // Each page gets its index under "position" and the query under "searchtxt"; these keys
        // must match what SearchResultsFragment reads.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("searchtxt", query);
        Log2.logDebug("searchedtext", query);
        androidx.fragment.app.Fragment fragment = new SearchResultsFragment();
        fragment.s1(bundle);

        return fragment;
    }
}
