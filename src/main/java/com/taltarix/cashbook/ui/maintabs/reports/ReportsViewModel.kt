package com.taltarix.cashbook.ui.maintabs.reports

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.component.AmountFormatter
import app.hilt.componentfragment.DownloadReportType
import app.hilt.componentfragment.alt.ReportFilterType
import app.pin.AmountType
import app.report.filter.ReportDateSelection
import app.report.filter.ReportSortFilterSearchData
import app.report.filter.ReportsEvent
import app.report.filter.downloadReportCoroutine
import app.tracking.AnalyticsHelper
import app.ui.base.UserViewModel
import app.util.DateUtils
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

/**
 * The reports tab: the daily totals of the current book over the chosen period (a ReportFilterType
 * position, with its dates), their sums, and the PDF report of that period.
 */
class ReportsViewModel(
    val bookRepository: BookRepository,
    val transactionRepository: TransactionRepository,
    @JvmField val preferences: SharedPreferencesHelper,
    @JvmField val analyticsHelper: AnalyticsHelper,
    val numberUtils: AmountFormatter,
    val context: Context,
    userRepository: UserRepository
) : UserViewModel(userRepository) {

    @JvmField
    val reportsEvent = MutableLiveData<ReportsEvent>()
    val events: MutableLiveData<ReportsEvent> get() = reportsEvent
    val state: LiveData<ReportsEvent> = reportsEvent

    val useDefaultLocale: Boolean get() = preferences.localizeNumbers()

    /** The period: a filter position and, for a single day or a range, its dates. */
    val dateRange = MutableLiveData(ReportSortFilterSearchData(position = ReportFilterType.CurrentMonthFilter.index))

    val filterType: ReportFilterType
        get() = when (dateRange.value?.position) {
            5 -> ReportFilterType.CurrentMonthFilter
            4 -> ReportFilterType.SingleDayFilter
            3 -> ReportFilterType.LastWeekFilter
            2 -> ReportFilterType.LastMonthFilter
            1 -> ReportFilterType.DateRangeFilter
            else -> ReportFilterType.AllFilter
        }

    /** One row per day of the period, newest first, in the current book (queried again when the book changes). */
    val dailyEntries: LiveData<List<TransactionDailyEntity>> = preferences.getBookId().switchMap {
        dateRange.switchMap { range ->
            liveData(Dispatchers.IO) {
                val (start, end) = periodOf(range)
                emitSource(transactionRepository.getAllDailySummary(start, end))
            }
        }
    }
    val cashRegisterDailyEntries: LiveData<List<TransactionDailyEntity>> get() = dailyEntries

    private val totalIn: LiveData<Double> = dailyEntries.map { days -> days.sumOf { it.totalCashIn + it.totalOnlineIn } }
    private val totalOut: LiveData<Double> = dailyEntries.map { days -> days.sumOf { it.totalCashOut + it.totalOnlineOut } }

    val totalInText: LiveData<String> = totalIn.map { numberUtils.format2(it) }
    val totalOutText: LiveData<String> = totalOut.map { numberUtils.format2(it) }
    val balanceText: LiveData<String> = dailyEntries.map { days -> numberUtils.format2(days.sumOf { it.dailyBalance }) }
    val totalInAmountType: LiveData<AmountType> = totalIn.map { AmountType.IN }
    val entriesCountText: LiveData<String> = dailyEntries.map { days -> days.sumOf { it.numberOfEntries }.toString() }
    val summaryTitleText: LiveData<String> = dateRange.map { range ->
        val (start, end) = periodOf(range, allFrom = "")
        if (start.isEmpty() || start == end) end else "$start - $end"
    }
    val dateIconVisible: LiveData<Boolean> = dateRange.map {
        it.position == ReportFilterType.DateRangeFilter.index || it.position == ReportFilterType.SingleDayFilter.index
    }

    fun updatePosition(position: Int) {
        dateRange.value = (dateRange.value ?: ReportSortFilterSearchData()).copy(position = position)
        if (position == ReportFilterType.DateRangeFilter.index || position == ReportFilterType.SingleDayFilter.index) {
            reportsEvent.value = ReportsEvent.SelectDate(dateRange.value!!, if (position == ReportFilterType.SingleDayFilter.index) 2 else 3)
        }
    }

    /**
     * The picked dates: [from] holds the first day and [to] the last (an empty one means today).
     * [type] is the picker step: 2 picks one day, 3 the start of a range whose end is asked next,
     * 5 a finished range.
     */
    fun updateDateRange(from: ReportDateSelection, to: ReportDateSelection, type: Int) {
        val current = dateRange.value ?: ReportSortFilterSearchData()
        dateRange.value = if (type == 2) {
            current.copy(position = ReportFilterType.SingleDayFilter.index, startDate = from.date, endDate = from.date)
        } else {
            current.copy(position = ReportFilterType.DateRangeFilter.index, startDate = from.date, endDate = to.date)
        }
        if (type == 3) {
            reportsEvent.value = ReportsEvent.SelectDate(dateRange.value!!, 3, true)
        }
    }

    fun onDownloadReportClick() {
        reportsEvent.value = ReportsEvent.Refresh()
    }

    fun export() = onDownloadReportClick()

    fun downloadReport(type: DownloadReportType) {
        viewModelScope.launch { downloadReportCoroutine(type) }
    }

    /** The first and last day of the period, "yyyy-MM-dd" (UTC, as entries are dated). */
    private fun periodOf(range: ReportSortFilterSearchData, allFrom: String? = null): Pair<String, String> {
        val today = DateUtils.formatCurrentDate()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"))
        fun day() = DateUtils.formatUtcDate(calendar.timeInMillis)
        return when (range.position) {
            ReportFilterType.CurrentMonthFilter.index -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                day() to today
            }
            ReportFilterType.LastMonthFilter.index -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val end = day()
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                day() to end
            }
            ReportFilterType.LastWeekFilter.index -> {
                calendar.add(Calendar.DAY_OF_MONTH, -6)
                day() to today
            }
            ReportFilterType.SingleDayFilter.index -> range.startDate.ifEmpty { today }.let { it to it }
            ReportFilterType.DateRangeFilter.index ->
                range.startDate.ifEmpty { today } to range.endDate.ifEmpty { today }
            else -> (allFrom ?: transactionRepository.getMinMaxDate().minDate ?: today) to today
        }
    }
}
