/*
 * Shows one of the account lists (watchlist, favourites, rated or recommendations) for movies or
 * TV in a three-column grid that loads further pages on scroll. The fragmentName and position
 * arguments pick the list and the media type. onCreateView requests page 1, and the scroll
 * listener requests later pages through loadMovies, which starts an AccountMovieListLoader. The
 * loader reports back through the MovieFetchCallback methods: the first page replaces the list and
 * adapter, and later pages are appended to the same list.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.adapter.MovieAdapter;
import com.garlelio.seripro.api.AccountMovieListLoader;
import com.garlelio.seripro.binding.UserMoviesTvBinding;
import com.garlelio.seripro.listener.MovieFetchCallback;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MovieListFragment extends Fragment implements MovieFetchCallback {

    UserMoviesTvBinding binding;
    int position;
    String fragmentName;
    MovieAdapter movieAdapter;
    /**
     * Replaced by the list given to showMovies, so appended pages go into that same list object.
     */
    List<Movie> movies = new ArrayList<>();


    /**
     * isAdd marks a first page, which rebuilds the adapter. Otherwise the page is appended and the
     * existing adapter notified, which needs showMovies to have run before, or movieAdapter is
     * null.
     */
    public void addMovies(List<Movie> movies, boolean isAdd, String listType) {
        if (isAdd) {
            showMovies(movies, listType);
        } else {
            this.movies.addAll(movies);
            movieAdapter.notifyDataSetChanged();
        }
    }

    /**
     * apiVersion is 3 for watchlist, favourite and rated lists, and 4 for recommendations.
     * It is handed unchanged to AccountMovieListLoader.
     */
    public void loadMovies(int page, String category, String movieType, boolean isAdd, Integer apiVersion) {


        // The loader gets this fragment as callback and the progress layout to show while loading;
        // results arrive through onMoviesFetched.
        new AccountMovieListLoader(getActivity(), page, isAdd, this, binding.progressBarLayout, category, movieType, apiVersion).loadList();

    }

    public void showMovies(List<Movie> movies, String movieType) {

        this.movies = movies;
        movieAdapter = new MovieAdapter(getContext(), this.movies, movieType);
        // Set before the adapter is attached, as RecyclerView requires.
        movieAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(movieAdapter);

    }

    @Override
    public void onMoviesFetched(List<Movie> movies, boolean isAdd, String type) {
        addMovies(movies, isAdd, type);
    }

    @Override
    public void onNoResults() {
        binding.noResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On a refused request, the spinner is hidden and the logout layout is shown instead of
     * results.
     */
    @Override
    public void onRequestRefused() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.logoutLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = UserMoviesTvBinding.inflate(inflater, container, false);

        position = getArguments().getInt("position");
        fragmentName = getArguments().getString("fragmentName");

        // Names are matched ignoring case; an unknown name, or a position other than 0 or 1, loads
        // nothing. Type strings go to the loader as written, so recommendations use "movie" where
        // the other lists use "movies".
        if (fragmentName.equalsIgnoreCase("Watchlist")) {

            if (position == 0) {
                loadMovies(1, "watchlist", "movies", true, 3);
            } else if (position == 1) {
                loadMovies(1, "watchlist", "tv", true, 3);
            }

        } else if (fragmentName.equalsIgnoreCase("Favourites")) {

            if (position == 0) {
                loadMovies(1, "favorite", "movies", true, 3);
            } else if (position == 1) {
                loadMovies(1, "favorite", "tv", true, 3);
            }

        } else if (fragmentName.equalsIgnoreCase("Rated")) {

            if (position == 0) {
                loadMovies(1, "rated", "movies", true, 3);
            } else if (position == 1) {
                loadMovies(1, "rated", "tv", true, 3);
            }

        } else if (fragmentName.equalsIgnoreCase("Recommendations")) {

            if (position == 0) {
                loadMovies(1, "recommendations", "movie", true, 4);
            } else if (position == 1) {
                loadMovies(1, "recommendations", "tv", true, 4);
            }

        }


        // Three columns; the scroll listener is built on this same manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // The listener's page is raised by one before the request, so a reported page n
                // fetches page n + 1; page 1 already came from onCreateView.
                page += 1;

                // Same choice as in onCreateView, but isAdd is false, so each page is appended.
                if (fragmentName.equalsIgnoreCase("Watchlist")) {

                    if (position == 0) {
                        loadMovies(page, "watchlist", "movies", false, 3);
                    } else if (position == 1) {
                        loadMovies(page, "watchlist", "tv", false, 3);
                    }

                } else if (fragmentName.equalsIgnoreCase("Favourites")) {

                    if (position == 0) {
                        loadMovies(page, "favorite", "movies", false, 3);
                    } else if (position == 1) {
                        loadMovies(page, "favorite", "tv", false, 3);
                    }

                } else if (fragmentName.equalsIgnoreCase("Rated")) {

                    if (position == 0) {
                        loadMovies(page, "rated", "movies", false, 3);
                    } else if (position == 1) {
                        loadMovies(page, "rated", "tv", false, 3);
                    }

                } else if (fragmentName.equalsIgnoreCase("Recommendations")) {

                    if (position == 0) {
                        loadMovies(page, "recommendations", "movie", false, 4);
                    } else if (position == 1) {
                        loadMovies(page, "recommendations", "tv", false, 4);
                    }

                }

            }
        });

        return binding.getRoot();
    }

}
