/*
 * Supplies a two-page pager titled "Movies" and "Tv Shows", building a new MovieListFragment for
 * each page with its page index and the fragmentName given to the constructor.
 */
package com.garlelio.seripro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlelio.seripro.fragment.MovieListFragment;

public class SeasonsPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"Movies", "Tv Shows"};
    private String fragmentName;


    public SeasonsPagerAdapter(FragmentManager fm, String fragmentName) {
        super(fm);
        this.fragmentName = fragmentName;


    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {


        Fragment fragment = null;

        // Both pages use the same fragment class, and the "position" argument, 0 or 1, is the only
        // thing that differs between them.
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("fragmentName", fragmentName);
        fragment = new MovieListFragment();
        fragment.setArguments(b);
        return fragment;

    }
}
