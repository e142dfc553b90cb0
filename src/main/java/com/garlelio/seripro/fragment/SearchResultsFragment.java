/*
 * Shows search results for a query in a three-column grid, one tab per kind: position 0 searches
 * movies, 1 TV and 2 people. onCreateView fetches page 1 through MediaListLoader, and a scroll
 * listener fetches later pages. Movie pages come back through onMoviesLoaded and people pages
 * through onResultsLoaded. Each path builds its adapter on the first page and appends to the same
 * list afterwards.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.adapter.MovieRowAdapter;
import com.garlelio.seripro.adapter.PopularPeopleAdapter;
import com.garlelio.seripro.api.MediaListLoader;
import com.garlelio.seripro.binding.FragmentSearchResultBinding;
import com.garlelio.seripro.listener.MovieListCallback;
import com.garlelio.seripro.listener.PopularPeopleCallback;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends Fragment implements MovieListCallback, MovieRowAdapter.OnMovieClickListener, PopularPeopleCallback {

    FragmentSearchResultBinding binding;
    int position;
    String searchText;
    /**
     * Set only for positions 0 and 1; onMovieClick needs it to pick the detail screen.
     */
    private String mediaType;
    MovieRowAdapter movieAdapter;
    List<Movie> movies = new ArrayList<>();
    PopularPeopleAdapter personAdapter;

    List<Result> people = new ArrayList<>();



    /**
     * isAdd true is a first page and replaces list and adapter; false appends, which needs
     * movieAdapter from an earlier first page.
     */
    public void addMovies(List<Movie> movies, String listType, boolean isAdd) {
        if (isAdd) {
            showMovies(movies, listType, "search");
        } else {
            this.movies.addAll(movies);
            movieAdapter.notifyDataSetChanged();
        }
    }



    public void loadMovies(String movieType, String query, int page, boolean isAdd) {

        new MediaListLoader(movieType, getActivity(), query, page, isAdd, this, binding.progressBar).loadMovies();

    }

    public void loadPeople(int page, String query) {

        // People loads take no isAdd flag; onResultsLoaded decides between showing and appending
        // by itself.
        new MediaListLoader(getActivity(), query, page, this, binding.progressBar).loadPopularPeople();

    }


    public void showPeople(List<Result> people) {

        this.people = people;
        personAdapter = new PopularPeopleAdapter(getContext(), this.people);
        binding.recyclerView.setAdapter(personAdapter);

    }

    public void showMovies(List<Movie> movies, String showText, String type) {

        this.movies = movies;
        movieAdapter = new MovieRowAdapter(movies, this);
        binding.recyclerView.setAdapter(movieAdapter);

    }

    @Override
    public void onMoviesLoaded(List<Movie> movies, String type, boolean isAdd) {
        addMovies(movies, type, isAdd);
    }

    @Override
    public void onResultsLoaded(List<Result> people) {

        // Appends when the current list has entries and otherwise shows the page afresh, so after
        // an empty first page the next page is shown as a first one.
        if (this.people.size() > 0) {
            this.people.addAll(people);
            personAdapter.notifyDataSetChanged();
        } else {
            showPeople(people);
        }

    }

    @Override
    public void onMovieClick(Movie movie) {

        // mediaType comes from the tab position, not from the tapped movie.
        if (mediaType.equalsIgnoreCase("movie"))
            MovieDetailActivity.start(getContext(), movie);
        else
            SeriesDetailActivity.start(getContext(), movie);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchResultBinding.inflate(inflater, container, false);

        position = getArguments().getInt("position");
        searchText = getArguments().getString("searchtxt");

        // Any other position loads nothing here.
        if (position == 0) {
            mediaType = "movie";
            loadMovies("movie", searchText, 1, true);
        } else if (position == 1) {
            mediaType = "tv";
            loadMovies("tv", searchText, 1, true);
        } else if (position == 2) {
            loadPeople(1, searchText);
        }


        // Three columns; the scroll listener reuses this manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // A reported page n fetches page n + 1, page 1 having come from onCreateView.
                page += 1;

                // Positions 0 and 1 page movies and TV; any other position, not only 2, pages
                // people here.
                if (position == 0) {
                    loadMovies("movie", searchText, page , false);
                } else if (position == 1) {
                    loadMovies("tv", searchText, page, false);
                } else
                    loadPeople(page, searchText);

            }
        });

        return binding.getRoot();
    }
}
