/*
 * Exposes a collection lookup: loadCollection asks the repository for a fresh holder, and
 * getCollection hands it out typed as read-only LiveData.
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.CollectionRepository;
import com.garlelio.seripro.pojo.moviedetail.collection.Collection;
import com.garlelio.seripro.utils.Resource;

public class CollectionViewModel extends ViewModel {
    /**
     * This is null until loadCollection runs, and each call replaces it, so observers on an
     * earlier holder see no later results.
     */
    private MutableLiveData<Resource<Collection>> collection;

    public LiveData<Resource<Collection>> getCollection() {
        return collection;
    }

    public void loadCollection(String collectionId) {
        collection = new CollectionRepository().getInstance().fetchCollection(collectionId);
    }
}
