package com.taltarix.cashbook.data.sharedpref

import app.passbook.filter2.Filter

/**
 * Passbook settings: whether the feature is offered (from the A/B flag) and switched on by the
 * user, the get-started and first-load flags, and the filters chosen on the passbook screen.
 */
interface PassbookConfig {
    val isFirstTimeLoading: Boolean
    fun setFirstTimeLoading()

    fun hasSeenPassbookGetStarted(): Boolean
    fun setHasSeenPassbookGetStarted(hasSeen: Boolean)

    fun enablePassbook(enable: Boolean)
    val isPassbookSwitchOn: Boolean
    fun setPassbookSwitch(on: Boolean)

    fun getBankFilter(): ArrayList<Filter.TypedFilter>
    fun setBankFilter(filters: ArrayList<Filter.TypedFilter>)
    fun dateFilter(): Filter.LabeledFilter
    fun setDateFilter(filter: Filter.LabeledFilter)
    fun typeFilter(): Filter.DirectionFilter
    fun setTypeFilter(filter: Filter.DirectionFilter)
}
