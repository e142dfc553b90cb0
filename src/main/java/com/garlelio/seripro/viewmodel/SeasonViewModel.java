package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.SeasonRepository;
import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.Resource;

public class SeasonViewModel extends ViewModel {
    private MutableLiveData<Resource<Season>> season;

    public LiveData<Resource<Season>> getData() {
        return season;
    }

    /**
     * Both values are Strings, so tvId and seasonNumber swap silently; a season number such as 2
     * must be passed as "2".
     */
    public void load(String tvId, String seasonNumber) {
        season = new SeasonRepository().newInstance().fetchSeason(tvId, seasonNumber);
    }
}
