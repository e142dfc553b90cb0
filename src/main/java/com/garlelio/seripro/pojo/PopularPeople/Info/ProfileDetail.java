/*
 * Holds a person's detail record, including the biography, place of birth and other known names.
 * Birthday and deathday stay as the raw strings the JSON carries, with no parsing here. deathday
 * is null whenever its key is missing or null, and alsoKnownAs is null, not empty, without its
 * key.
 */
package com.garlelio.seripro.pojo.PopularPeople.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileDetail implements Serializable {

    @Expose
    @SerializedName("biography")
    private String biography;

    @Expose
    @SerializedName("place_of_birth")
    private String placeOfBirth;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("deathday")
    private String deathday;

    @Expose
    @SerializedName("also_known_as")
    private List<String> alsoKnownAs = null;

    public String getBiography() {
        return biography;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDeathday() {
        return deathday;
    }

    public List<String> getAlsoKnownAs() {
        return alsoKnownAs;
    }
}
