/*
 * Builds one EpisodeDetailFragment page per season of a show, skipping season "0". The show's IDs,
 * title, genres and image are fixed at construction. They are copied into every page's arguments
 * together with that page's own season.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlelio.seripro.fragment.EpisodeDetailFragment;
import com.garlelio.seripro.pojo.tvdetail.Season;

import java.util.ArrayList;
import java.util.List;

public class SeasonPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only the kept seasons, so pager positions index this list and not the list given to
     * the constructor.
     */
    ArrayList<Season> seasons = new ArrayList<>();
    String tmdbId, title, imdbId, genre, image;

    public SeasonPagerAdapter(FragmentManager fm, List<Season> seasonList, String title, String imdbId, String tmdbId, String genres, String postUrl,
                              Context context) {
        super(fm);
        this.tmdbId = tmdbId;
        this.title = title;
        this.imdbId = imdbId;
        this.genre = genres;
        image = postUrl;
        for (int i = 0; i < seasonList.size(); i++) {
            // Season numbers are strings, and a season numbered "0" gets no tab. For example,
            // seasons "0", "1" and "2" give two pages, at positions 0 and 1.
            if (!seasonList.get(i).getSeasonNumber().equalsIgnoreCase("0")) {
                seasons.add(seasonList.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    /**
     * Tab titles come from the kept season's name, lined up with getItem through the same
     * position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return seasons.get(position).getName();
    }


    @Override
    public Fragment getItem(int position) {


        Bundle bundle = new Bundle();
        // The season number is sent both on its own and inside the serialized Season object.
        bundle.putString("season_no", seasons.get(position).getSeasonNumber());
        bundle.putSerializable("season", seasons.get(position));
        bundle.putString("tmdb_id", tmdbId);


        bundle.putString("title", title);
        bundle.putString("imdb_id", imdbId);
        bundle.putString("genre", genre);
        bundle.putString("image", image);


        androidx.fragment.app.Fragment fragment = new EpisodeDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
}
