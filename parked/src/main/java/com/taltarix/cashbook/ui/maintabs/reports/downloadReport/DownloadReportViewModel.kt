package com.taltarix.cashbook.ui.maintabs.reports.downloadReport

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hilt.componentfragment.DownloadReportEvent
import app.hilt.componentfragment.DownloadReportType
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

class DownloadReportViewModel @ViewModelInject constructor(
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val analyticsHelper: AnalyticsHelper,
    private val userRepository: UserRepository
) : BaseViewModel(userRepository) {

    /**
     * Starts at DetailedReportType, so an observer gets a report type as soon as it subscribes.
     */
    private val _state = MutableLiveData<DownloadReportType>(DownloadReportType.DetailedReportType)
    val state: LiveData<DownloadReportType> get() = _state

    /**
     * No initial value, so observers receive nothing until an event is set.
     */
    private val _events = MutableLiveData<DownloadReportEvent>()
    val events: LiveData<DownloadReportEvent> get() = _events
}
