package com.teldaro.internal.network.requests

/**
 * The app's own identifier of the user; null for an anonymous visitor.
 */
data class User(val userIdentifier: String?)
