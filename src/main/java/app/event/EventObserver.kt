package app.event

import androidx.lifecycle.Observer

class EventObserver<T : Event>(private val onEventUnhandledContent: (T) -> Unit) : Observer<T> {
    // Passes each event on only the first time it is observed.
    override fun onChanged(t: T) {
        // Nulls are dropped; the flag is set before the callback, so re-entrant delivery skips.
        t?.let {
            if (!it.handled) {
                it.handled = true
                onEventUnhandledContent(it)
            }
        }
    }
}
