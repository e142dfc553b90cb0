package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o;

import com.garlelio.seripro.api.CustomListRepository;
import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.utils.Result2;

public class CustomListViewModel  extends ViewModel {
    private o<Result2<CustomList>> customList;

    /**
     * Null before loadCustomList; every load swaps in a fresh holder, so observe the one returned
     * after the call.
     */
    public LiveData<Result2<CustomList>> getCustomList() {
        return customList;
    }

    public void loadCustomList(String id) {
        customList = new CustomListRepository().getInstance().fetchCustomList(id);
    }
}
