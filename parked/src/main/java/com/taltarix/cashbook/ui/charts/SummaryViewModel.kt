/*
 * Base view model for a summary bottom sheet that holds the state read by the brief, details and
 * running-balance helpers: summary, runningBalance, the filter and the placeholder. Subclasses
 * supply summary, summaryHeader and showRunningBalance, and may replace runningBalance. The
 * helpers are created lazily on first access, so they read these subclass values rather than
 * reading them during base-class construction. UI actions are posted as events on a single
 * LiveData.
 */
package com.taltarix.cashbook.ui.charts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import localization.StringLocalizer
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.ab.local.ABExperiment
import com.taltarix.cashbook.data.entities.transaction.models.RunningBalance
import com.taltarix.cashbook.data.entities.transaction.models.Summary
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import com.taltarix.cashbook.ui.utils.NumberUtils
import analytics.AnalyticsHelper
import events.UiEvent
import experiments.IsABEnabledUseCase

abstract class SummaryViewModel(
    sharedPreferencesHelper: SharedPreferencesHelper,
    numberUtils: NumberUtils,
    stringLocalizer: StringLocalizer,
    savedStateHandle: SavedStateHandle,
    val analyticsHelper: AnalyticsHelper,
    isABEnabledUseCase: IsABEnabledUseCase
) : BaseBottomSheetViewModel() {

    /**
     * The filter is restored from saved state under this key, with the defaults as fallback. The
     * reference is set only once.
     */
    val combinedAdvancedFilter: CombinedAdvancedFilter = savedStateHandle.get<CombinedAdvancedFilter>("filterCombinedValues")
        ?: CombinedAdvancedFilter.defaultValues
    abstract val summary: LiveData<Summary>
    internal val emptyEntryPlaceHolder: String = stringLocalizer.getString(R.string.reports_empty_entry)
    abstract val summaryHeader: SummaryHeader

    /**
     * Defaults to a LiveData holding a default RunningBalance, so the balance strings still get a
     * value when a subclass does not override this.
     */
    open val runningBalance: LiveData<RunningBalance> = MutableLiveData(RunningBalance())
    abstract val showRunningBalance: Boolean
    val localizeNumbers = sharedPreferencesHelper.localizeNumbers()

    private val _event = MutableLiveData<UiEvent>()
    override val event: MutableLiveData<UiEvent> = _event

    open fun onCancelInvoked() {}
    //region CASH_IN_HAND_TO_TOTAL_BALANCE_EXPERIMENT
    var isCashInHandToTotalBalanceAbEnabled = isABEnabledUseCase(ABExperiment.CashInHandToTotalBalance)
    //endregion


    val summaryBrief: SummaryBrief by lazy { SummaryBriefImpl(this,numberUtils) }

    val summaryDetails: SummaryDetails by lazy { SummaryDetailsImpl(this, numberUtils) }

    /**
     * Each tooltip action sets a new event instance on _event; as with any LiveData value
     * assignment, this must be called on the main thread.
     */
    open val runningBalanceActions = object : SummaryRunningBalance.Actions {
        override fun showCashInHandToolTip() {
            _event.value= SummaryEvent.ShowCashInHandToolTip()
        }

        override fun showOnlineBalanceToolTip() {
            _event.value=SummaryEvent.ShowOnlineBalanceToolTip()
        }

        override fun showTotalBalanceToolTip() {
            _event.value=SummaryEvent.ShowTotalBalanceToolTip()
        }
    }

    val summaryRunningBalance: SummaryRunningBalance by lazy { SummaryRunningBalanceImpl(this, numberUtils) }

    fun dismiss(){
        _event.value=SummaryEvent.Dismiss()
    }
}
