package com.taltarix.kytesdk.analytics

/**
 * Set by the host app through PassbookSDK.PassbookBuilder.setAnalyticsListener to receive the
 * engine's events with their parameters.
 */
interface AnalyticsListener {
    fun onEvent(eventType: EventType, params: Map<String, Any?>)
}
