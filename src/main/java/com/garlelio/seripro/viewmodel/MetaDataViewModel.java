/*
 * Fetches metadata that takes no arguments and exposes the holder through getMetaData().
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.MetaDataRepository;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.utils.Resource;

public class MetaDataViewModel  extends ViewModel {
    private MutableLiveData<Resource<MetaData>> metaData;

    public LiveData<Resource<MetaData>> getMetaData() {
        return metaData;
    }

    /**
     * Calling this twice creates a second repository object and holder, so observers of the first
     * holder receive nothing from the second request.
     */
    public void loadMetaData() {
        metaData = new MetaDataRepository().getInstance().fetchMetaData();
    }
}
