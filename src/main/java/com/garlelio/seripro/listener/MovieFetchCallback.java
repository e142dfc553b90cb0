package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Three fetch notifications; each batch of movies carries its source and a shouldContinue flag.
 */
public interface MovieFetchCallback {
    void onFetchStarted();

    void onMoviesFetched(List<Movie> movies, boolean shouldContinue, String source);

    void onFetchFinished();
}
