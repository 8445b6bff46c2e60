/*
 * Works out when the left and right scroll arrows of a horizontal category list should show, and
 * makes the arrows scroll the list. getArrowsVisibility adds a scroll-idle listener and a
 * layout-change listener to the RecyclerView, and both send a signal through one shared LiveData.
 * Two MediatorLiveData values re-check the layout manager's positions whenever that signal, the
 * view visibility or the list changes. Both methods need the RecyclerView's layoutManager to be
 * set and to be a LinearLayoutManager, or the cast fails.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import livedata.MediatorLiveDataHelper

object CategorySliderArrowsHelper {

    fun <T> getArrowsVisibility(
        recyclerView: RecyclerView,
        list: LiveData<List<T>>,
        isViewVisible: LiveData<Boolean>,
    ): Pair<LiveData<Boolean>, LiveData<Boolean>> {

        // Used only as a signal, so that both arrow mediators re-check the layout manager's
        // positions.
        val scrollChange = MutableLiveData<Boolean>()

        val manager = recyclerView.layoutManager as LinearLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Firing only when scrolling stops means one re-check per scroll, not one per
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MediatorLiveDataHelper.trigger(scrollChange)
                }
            }
        })

        // Layout changes cover the first layout and data updates that change the content without
        // any scrolling.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            MediatorLiveDataHelper.trigger(scrollChange)
        }

        // left arrow, hidden while the list is at its start
        val showLeftArrow = MediatorLiveData<Boolean>().apply {
            MediatorLiveDataHelper.addSources(
                this, scrollChange, isViewVisible, list
            ) {
                // The arrow is hidden when V0() returns 0, or when a1() and Y0() both return 0. A
                // null or false isViewVisible also hides it.
                value = !((manager.V0() == 0)
                        || ((manager.a1() == 0)
                        && (manager.Y0() == 0)))
                        && isViewVisible.value == true
            }
        }

        // right arrow, hidden while the list is at its end
        val showRightArrow = MediatorLiveData<Boolean>().apply {
            MediatorLiveDataHelper.addSources(
                this, scrollChange, isViewVisible, list
            ) {
                // If list.value is null, every size comparison is false, so only isViewVisible
                // decides. With 10 items and Z0() returning 9, the arrow is hidden.
                value = !((manager.Z0() + 1 == list.value?.size)
                        || (manager.Y0() + 1 == list.value?.size
                        && manager.a1() + 1 == list.value?.size))
                        && isViewVisible.value == true
            }
        }

        return Pair(showLeftArrow, showRightArrow)
    }

    fun setupScrollingArrows(leftButton: View, rightButton: View, recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as LinearLayoutManager

        leftButton.setOnClickListener {
            val first = manager.Y0()

            // If Y0() returns 3, the list scrolls to 2; if it returns 0 or less, the target is
            // clamped to 0.
            if (first > 0)
                recyclerView.smoothScrollToPosition(first - 1)
            else {
                recyclerView.smoothScrollToPosition(0)
            }
        }
        rightButton.setOnClickListener {
            // The target is one past a1().
            recyclerView.smoothScrollToPosition(manager.a1() + 1)
        }
    }

}
