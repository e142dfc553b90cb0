/*
 * Loads one page of a list's movies by list id and page number, exposing the holder read-only
 * through getListMovies().
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.ListMovieRepository;
import com.garlelio.seripro.pojo.List.ListMovie;
import com.garlelio.seripro.utils.Resource;

public class ListMovieViewModel extends ViewModel {
    private MutableLiveData<Resource<ListMovie>> listMovies;

    public LiveData<Resource<ListMovie>> getListMovies() {
        return listMovies;
    }

    /**
     * pageNo is passed straight through unchecked, and each page request replaces the holder
     * instead of adding to it, so observers of the previous page get nothing from the next one.
     */
    public void loadListMovies(String id, Integer pageNo) {
        listMovies = new ListMovieRepository().getInstance().fetchListMovies(id, pageNo);
    }
}
