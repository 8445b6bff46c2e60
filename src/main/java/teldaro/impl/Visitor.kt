package teldaro.impl

/**
 * The survey visitor as the app identified it; userIdentifier is null until the app sets one.
 */
data class Visitor(val userIdentifier: String?)
