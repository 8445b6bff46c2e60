/*
 * Marker interface with no members, implemented by ContextHolder.
 */
package app.auth.context

interface ContextProvider
