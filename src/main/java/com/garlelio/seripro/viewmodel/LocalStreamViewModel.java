package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.LocalStreamRepository;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.utils.Resource;

public class LocalStreamViewModel extends ViewModel {
    private MutableLiveData<Resource<LocalStream>> localStream;

    public LiveData<Resource<LocalStream>> getLocalStream() {
        return localStream;
    }

    /**
     * The order mediaType, idType, id, season, episode must match the repository call; swapping any of
     * these five strings still compiles.
     */
    public void loadLocalStream(String mediaType, String idType,String id, String season, String episode) {
        localStream  = new LocalStreamRepository().newInstance().fetchLocalStream(mediaType,idType,id,season, episode);
        // report the loading state until the request delivers a result
        localStream.setValue(Resource.loading(null));
    }
}
