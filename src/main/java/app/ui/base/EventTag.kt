package app.ui.base

/**
 * Base interface for passing tag elements as part of an event
 */
interface EventTag
