package com.teldaro.internal.network.requests

/**
 * The value of a visitor attribute: an Int, a String or a Boolean.
 */
data class Attribute(val value: Any?)
