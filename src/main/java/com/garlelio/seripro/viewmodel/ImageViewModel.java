/*
 * Loads the images for an id and media type into a LiveData holder that getImage() exposes.
 */
package com.garlelio.seripro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.ImageRepository;
import com.garlelio.seripro.pojo.Image.Image;
import com.garlelio.seripro.utils.Resource;

public class ImageViewModel extends ViewModel {

    private MutableLiveData<Resource<Image>> image;

    public LiveData<Resource<Image>> getImage() {
        return image;
    }

    /**
     * Both arguments are Strings in the order id then mediaType; swapping them still compiles but
     * passes each value in the other's place.
     */
    public void loadImage(String id, String mediaType) {
        image = new ImageRepository().createLoader().loadImages(id, mediaType);
    }
}
