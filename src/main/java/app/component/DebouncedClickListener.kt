/*
 * Ignores repeat clicks on the same view that arrive within intervalMillis of the last accepted
 * one. Accepted clicks go to the item handler of the binding, so subclasses must also be a
 * ClickHandlerBinding.
 */
package app.component

import android.os.SystemClock
import android.view.View
import app.ui.alarm.fullscreen.listeners.ViewClickListener
import app.ui.avatar.ClickHandlerBinding
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedClickListener(
    private val intervalMillis: Long = 500
) : View.OnClickListener {
    /**
     * Weak keys let views be garbage-collected without entries being removed by hand.
     */
    private val lastClickTimes = WeakHashMap<View, Long>()

    override fun onClick(clickedView: View) {
        val currentTimeMillis = SystemClock.uptimeMillis()
        val currentClickTime: Long? = lastClickTimes[clickedView]
        // The first click on a view always passes, and later clicks need a gap longer than the
        // interval, for example 501 ms with the default.
        if (currentClickTime == null || abs(currentTimeMillis - currentClickTime) > intervalMillis) {
            lastClickTimes[clickedView] = currentTimeMillis
            // Forwards the click to the binding's item handler
            val viewClickListener = (this as ClickHandlerBinding).viewListener as ViewClickListener
            viewClickListener.handler.onViewClicked(viewClickListener.position, clickedView)
        }
    }
}
