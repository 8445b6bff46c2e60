package com.taltarix.kytesdk.analytics

/**
 * Forwards engine events to the listener the host app set. Without a listener events are dropped.
 */
object PassbookAnalyticsHelper {

    private var analyticsListener: AnalyticsListener? = null

    fun setAnalyticsListener(analyticsListener: AnalyticsListener) {
        this.analyticsListener = analyticsListener
    }

    fun sendEvent(eventType: EventType, params: Map<String, Any?>) {
        analyticsListener?.onEvent(eventType, params)
    }

    class ParameterBuilder {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): ParameterBuilder {
            params[key] = value
            return this
        }

        fun build(): Map<String, Any?> = params
    }
}
