/*
 * Wraps the "results" array as ResultItem objects. getResults returns null rather than an empty
 * list when the key is absent.
 */
package com.garlelio.seripro.pojo.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomList implements Serializable {

    @Expose
    @SerializedName("results")
    private List<ResultItem> results = null;

    public List<ResultItem> getResults() {
        return results;
    }
}
