/*
 * Describes one entry of a list, with its own id, name, backdrop path, average rating, runtime and
 * item count. The id and runtime are read as Strings, while the rating is a Double and the count
 * an Integer. A missing numeric key therefore yields null rather than zero. Gson fills the fields
 * by reflection, since the class has no setters.
 */
package com.garlelio.seripro.pojo.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("average_rating")
    private Double averageRating;

    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Expose
    @SerializedName("number_of_items")
    private Integer numberOfItems;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public String getRuntime() {
        return runtime;
    }

    public Integer getNumberOfItems() {
        return numberOfItems;
    }
}
