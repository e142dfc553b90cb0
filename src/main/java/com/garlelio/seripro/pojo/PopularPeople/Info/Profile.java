/*
 * Holds one image entry's "file_path". The same type is used for ProfileImage's list and for
 * Image's backdrop and poster lists.
 */
package com.garlelio.seripro.pojo.PopularPeople.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Profile implements Serializable {

    @Expose
    @SerializedName("file_path")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
