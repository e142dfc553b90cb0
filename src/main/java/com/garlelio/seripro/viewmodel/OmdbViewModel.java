/*
 * Loads ratings for the given imdbId through the repository and exposes them through getOmdb().
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.OmdbRepository;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.utils.Resource;

public class OmdbViewModel extends ViewModel {
    private MutableLiveData<Resource<OMDB>> omdb;

    public LiveData<Resource<OMDB>> getOmdb() {
        return omdb;
    }
    /**
     * getOmdb() is null before this runs and returns a new holder after each call, so observers
     * must read it again afterwards.
     */
    public void loadOmdb(String imdbId) {
        omdb = new OmdbRepository().createLoader().loadRatings(imdbId);
    }
}
