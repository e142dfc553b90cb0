/*
 * Fetches a custom list by id through the repository and exposes the resulting holder through
 * getData().
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.CustomListRepository;
import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.utils.Resource;

public class CustomListViewModel  extends ViewModel {
    private MutableLiveData<Resource<CustomList>> customList;

    public LiveData<Resource<CustomList>> getData() {
        return customList;
    }

    /**
     * Each load builds a new repository object and swaps in its holder, so observers must
     * subscribe again to getData() after every call.
     */
    public void load(String id) {
        customList = new CustomListRepository().getInstance().fetchCustomList(id);
    }
}
