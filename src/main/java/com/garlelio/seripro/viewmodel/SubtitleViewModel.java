/*
 * Loads subtitles for an imdbId, season and episode, then marks the holder as loading before
 * getSubtitles() hands it out.
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.SubtitleRepository;
import com.garlelio.seripro.pojo.Streaming.OpenSubtitle;
import com.garlelio.seripro.utils.Resource;

import java.util.List;

public class SubtitleViewModel extends ViewModel {
    private MutableLiveData<Resource<List<OpenSubtitle>>> subtitles;

    public LiveData<Resource<List<OpenSubtitle>>> getSubtitles() {
        return subtitles;
    }

    public void loadSubtitles(String imdbId, String season, String episode) {
        // LiveData.setValue on the next step must run on the main thread, so loadSubtitles has to
        // be called from it.
        subtitles = new SubtitleRepository().createLoader().loadSubtitles(imdbId, season,episode);
        // report the loading state until the request delivers a result
        subtitles.setValue(Resource.loading(null));
    }
}
