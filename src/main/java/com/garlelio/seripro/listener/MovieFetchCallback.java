package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * A page of an account list: its movies with their type and isAdd flag, a first page with no
 * titles, or a refused request.
 */
public interface MovieFetchCallback {
    void onNoResults();

    void onMoviesFetched(List<Movie> movies, boolean isAdd, String movieType);

    void onRequestRefused();
}
