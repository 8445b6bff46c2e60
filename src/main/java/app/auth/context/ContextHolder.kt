package app.auth.context

import android.content.Context

/**
 * Exposes the constructor-supplied Android Context through the ContextProvider interface.
 */
class ContextHolder(val context: Context) : ContextProvider
