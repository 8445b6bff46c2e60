/*
 * Holds the state of the report download screen: the selected report type, exposed read-only as
 * reportType, and a stream of download events.
 */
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
    @JvmField val preferences: SharedPreferencesHelper,
    @JvmField val analyticsHelper: AnalyticsHelper,
    userRepository: UserRepository
) : BaseViewModel(userRepository) {

    /**
     * Starts at DetailedReportType, so an observer gets a value as soon as it subscribes.
     */
    @JvmField val mutableReportType = MutableLiveData<DownloadReportType>(DownloadReportType.DetailedReportType)
    @JvmField val reportType: LiveData<DownloadReportType> = mutableReportType

    /**
     * Public and mutable, so any holder of the view model can post events.
     */
    @JvmField val events = MutableLiveData<DownloadReportEvent>()
}
