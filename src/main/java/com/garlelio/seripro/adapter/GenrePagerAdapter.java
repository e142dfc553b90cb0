/*
 * Builds one tab per genre, using the movie genre array when category equals "movie" in any letter
 * case and the series genre array for any other value. Each tab is a new CategoryListFragment that
 * gets the tab index, the category and a "flag" of "genreAdapter". CategoryPagerAdapter does not
 * set that flag argument.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.fragment.CategoryListFragment;

public class GenrePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private String[] genreNames;

    private String category;

    public GenrePagerAdapter(Context context,FragmentManager manager,String category){
        super(manager);
        boolean isMovie = category.equalsIgnoreCase("movie");
        genreNames = context.getResources().getStringArray(isMovie ? R.array.movie_genre_list : R.array.series_genre_list);
        this.category = category;
    }

    @Override
    public int getCount() {
        // Tab count and titles both come from the same array, so a title exists for every position
        // the pager asks about.
        return genreNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return genreNames[position];
    }


    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("position",i);
        bundle.putString("flag","genreAdapter");
        bundle.putString("category",category);
        Fragment categoryListFragment = new CategoryListFragment();
        categoryListFragment.setArguments(bundle);
        return categoryListFragment;
    }
}
