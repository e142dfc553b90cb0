/*
 * Declares cache and network operations over outcome events; requestMeasureOutcomeEvent reports
 * through a OneSignalApiResponseHandler, so its result arrives by callback rather than as a return
 * value.
 */
package com.onesignal.outcomes.domain;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.influence.model.OSInfluence;
import com.onesignal.outcomes.model.OSOutcomeEventParams;

import java.util.List;
import java.util.Set;

/**
 * Contract only; members take or return OSOutcomeEventParams items, name strings or name sets.
 */
public interface OSOutcomeEventsRepository {
    void a(OSOutcomeEventParams item);

    /**
     * Returns a list of the same element type as its input; which influences come back depends on
     * the implementation.
     */
    List<OSInfluence> getNotCachedUniqueOutcome(String name, List<OSInfluence> influences);

    void c(OSOutcomeEventParams item);

    Set<String> getUnattributedUniqueOutcomeEventsSent();

    List<OSOutcomeEventParams> getSavedOutcomeEvents();

    void saveUnattributedUniqueOutcomeEventsSent(Set<String> names);

    void g(OSOutcomeEventParams item);

    void requestMeasureOutcomeEvent(String appId, int deviceType, OSOutcomeEventParams item, OneSignalApiResponseHandler callback);
}
