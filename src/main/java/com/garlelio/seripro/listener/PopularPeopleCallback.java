/*
 * Receives the whole list of popular people results once loaded.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.PopularPeople.Result;

import java.util.List;

public interface PopularPeopleCallback {
    void onResultsLoaded(List<Result> results);
}
