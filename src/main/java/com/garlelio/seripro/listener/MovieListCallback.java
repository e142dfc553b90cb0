package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Delivers loaded movies with their source label and an isSearchAny flag.
 */
public interface MovieListCallback {
    void onMoviesLoaded(List<Movie> movies, String source, boolean isSearchAny);
}
