package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Delivers loaded movies with their movie type and an isAdd flag.
 */
public interface MovieListCallback {
    void onMoviesLoaded(List<Movie> movies, String movieType, boolean isAdd);
}
