package com.teldaro.internal.network.requests

/**
 * Events sent later, after their first sending failed.
 */
data class DelayedEvents(val events: List<Event>)
