/*
 * Wraps the "results" array of people as Result objects. The list is null, not empty, when the key
 * is missing.
 */
package com.garlelio.seripro.pojo.PopularPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopularPeopleResults implements Serializable {

    @Expose
    @SerializedName("results")
    private List<Result> results = null;

    public List<Result> getResults() {
        return results;
    }
}
