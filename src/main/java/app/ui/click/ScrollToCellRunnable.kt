/*
 * When animate is set, smoothly scrolls a NestedScrollView over 250 ms so that a MoreCellView's
 * bottom edge comes into view.
 */
package app.ui.click

import androidx.core.widget.NestedScrollView
import com.taltarix.cashbook.ui.custom.MoreCellView

class ScrollToCellRunnable(
        private val scrollView: NestedScrollView,
        private val cell: MoreCellView,
        private val animate: Boolean,
        isTablet: Boolean
) : Runnable {
    override fun run() {
        if(animate) {
            val toY = (cell.y + cell.height).toInt()
            // Example: cell y 900 and height 100 against a view height of 600 give diffY 400; with
            // scrollY 150, the scroll moves by 250.
            val diffY = toY - scrollView.height
            if (diffY > 0) {
                scrollView.smoothScrollBy(
                        cell.x.toInt() - scrollView.scrollX,
                        diffY - scrollView.scrollY,
                        250
                )
            }
        }
    }
}
