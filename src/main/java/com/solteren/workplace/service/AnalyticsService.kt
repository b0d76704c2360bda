package com.solteren.workplace.service

import com.segment.analytics.Properties

// todo add details with description
/**
 * Interface to handle logging events using an AnalyticsService such as Segment
 *
 */
interface AnalyticsService {
    /**
     * logs an event
     *
     * @param event enum that represents the event to be tracked
     */
    fun logEvent(event: AnalyticsEvent?)
    /**
     * Logs an event with additional details in properties
     *
     * @param event enum that represents the event to be tracked
     * @param properties Properties detail to be added to the event
     */
    fun logEvent(event: AnalyticsEvent?, properties: Properties?)
    /**
     * Identifies a user to the analytics service
     *
     * @param id id used by the backend to identify the user
     */
    fun identify(id: String?)
}
