/*
 * Turns a selected filter position into a ReportFilterType state and a matching click event. Both
 * are set together on each selection.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filterReport

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hilt.componentfragment.alt.ReportFilterEvent
import app.hilt.componentfragment.alt.ReportFilterType
import app.ui.base.BaseViewModel

class ReportFilterViewModel @ViewModelInject constructor() : BaseViewModel() {

    private val _state = MutableLiveData<ReportFilterType>()
    val state: LiveData<ReportFilterType> get() = _state

    @JvmField val mutableEvents4 = MutableLiveData<ReportFilterEvent>()
    val events: LiveData<ReportFilterEvent> get() = mutableEvents4

    fun postFilterSelected(type: Int) {
        // The position indexes this list, for example 0 gives AllFilter and 2 gives
        // LastMonthFilter. A value outside 0..5 throws IndexOutOfBoundsException before any state
        // or event is set.
        _state.value = listOf(ReportFilterType.AllFilter, ReportFilterType.DateRangeFilter, ReportFilterType.LastMonthFilter,
            ReportFilterType.LastWeekFilter, ReportFilterType.SingleDayFilter, ReportFilterType.CurrentMonthFilter)[type]
        // State is set before the event, so an event observer that reads state sees the new
        // filter.
        mutableEvents4.value = ReportFilterEvent.FilterTypeClicked(type)
    }
}
