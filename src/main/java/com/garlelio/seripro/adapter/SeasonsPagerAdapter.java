package com.garlelio.seripro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.n;

import com.garlelio.seripro.fragment.MovieListFragment;

/**
 * Two fixed tabs. Their count and titles both come from titles, so the two stay in step.
 */
public class SeasonsPagerAdapter extends n {
    private String[] titles = {"Movies", "Tv Shows"};
    private String fragmentName;


    public SeasonsPagerAdapter(i_2 fm, String fragmentName) {
        super(fm);
        this.fragmentName = fragmentName;


    }


    @Override
    public int d() {
        return titles.length;
    }

    @Override
    public CharSequence f(int position) {
        return titles[position];
    }

    @Override
    public Fragment s(int position) {


        Fragment fragment = null;

        Bundle b = new Bundle();
        // Position 0 is "Movies" and 1 is "Tv Shows". The list fragment gets the position plus
        // fragmentName.
        b.putInt("position", position);
        b.putString("fragmentName", fragmentName);
        fragment = new MovieListFragment();
        fragment.s1(b);
        return fragment;

    }
}
