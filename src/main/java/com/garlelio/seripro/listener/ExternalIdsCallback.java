/*
 * Receives a person's loaded external IDs as one result object.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.PopularPeople.ExternalIds;

public interface ExternalIdsCallback {
    void onExternalIdsLoaded(ExternalIds result);
}
