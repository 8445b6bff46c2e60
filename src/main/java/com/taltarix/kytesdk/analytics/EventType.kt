package com.taltarix.kytesdk.analytics

/**
 * Events the passbook engine reports to the host app's analytics listener.
 */
enum class EventType {
    NETWORK_ERROR,
    NO_INTERNET,
    SDK_PROCESSING,
    UNEXPECTED_EXCEPTION
}
