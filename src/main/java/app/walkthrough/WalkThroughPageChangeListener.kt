/*
 * Forwards each page selection to the container's selectedIndex via postValue. The analytics event
 * fires every time position 1 is selected, not only on the first swipe.
 */
package app.walkthrough

import androidx.viewpager2.widget.ViewPager2
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment

class WalkThroughPageChangeListener(private val fragment: WalkThroughContainerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (position == 1) {
            fragment.viewModel.apply { analyticsHelper.sendEvent("CBTutorialFirstSwipe") }
        }
        fragment.viewModel.selectedIndex.postValue(position)
    }
}
