package com.teldaro.internal.network.requests

/**
 * A tracked event, sent by name.
 */
data class Event(val eventName: String)
