/*
 * Fetches one page of popular people by page number and exposes the list through
 * getPopularPeople().
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.PopularPeopleRepository;
import com.garlelio.seripro.utils.Resource;

import java.util.List;

public class PopularPeopleViewModel  extends ViewModel {
    /**
     * The element type is written fully qualified, so no import is needed and no other class named
     * Result can clash with it; keep it qualified if another Result is imported.
     */
    private MutableLiveData<Resource<List<com.garlelio.seripro.pojo.PopularPeople.Result>>> popularPeople;

    public LiveData<Resource<List<com.garlelio.seripro.pojo.PopularPeople.Result>>> getPopularPeople() {
        return popularPeople;
    }

    public void loadPopularPeople(Integer page) {
        popularPeople = new PopularPeopleRepository().newInstance().fetchPopularPeople(page);
    }
}
