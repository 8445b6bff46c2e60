/*
 * Wraps a plain Kotlin function as a Play Core success listener and passes each result on
 * unchanged.
 */
package app.di.main

import com.google.android.play.core.tasks.OnSuccessListener

class CallbackAdapter(private val callback: (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(o: Any?) {
        callback(o)
    }
}
