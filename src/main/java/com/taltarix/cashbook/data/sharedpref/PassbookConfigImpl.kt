package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences
import app.passbook.filter2.Filter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shares the preferences file with SharedPreferencesHelper, so its keys start with "passbook".
 */
class PassbookConfigImpl(
    private val sharedPreferences: SharedPreferences
) : PassbookConfig {

    companion object {
        private const val FIRST_TIME_LOADING = "passbookFirstTimeLoading"
        private const val SEEN_GET_STARTED = "passbookSeenGetStarted"
        private const val ENABLED = "passbookEnabled"
        private const val SWITCH_ON = "passbookSwitchOn"
        private const val BANK_FILTER = "passbookBankFilter"
        private const val DATE_FILTER = "passbookDateFilter"
        private const val TYPE_FILTER = "passbookTypeFilter"
    }

    /**
     * True until the first SMS load has finished once.
     */
    override val isFirstTimeLoading: Boolean
        get() = sharedPreferences.getBoolean(FIRST_TIME_LOADING, true)

    override fun setFirstTimeLoading() {
        sharedPreferences.edit().putBoolean(FIRST_TIME_LOADING, false).apply()
    }

    override fun hasSeenPassbookGetStarted(): Boolean {
        return sharedPreferences.getBoolean(SEEN_GET_STARTED, false)
    }

    override fun setHasSeenPassbookGetStarted(hasSeen: Boolean) {
        sharedPreferences.edit().putBoolean(SEEN_GET_STARTED, hasSeen).apply()
    }

    override fun enablePassbook(enable: Boolean) {
        sharedPreferences.edit().putBoolean(ENABLED, enable).apply()
    }

    /**
     * On only while the feature is offered and the user has not switched it off.
     */
    override val isPassbookSwitchOn: Boolean
        get() = sharedPreferences.getBoolean(ENABLED, false) && sharedPreferences.getBoolean(SWITCH_ON, true)

    override fun setPassbookSwitch(on: Boolean) {
        sharedPreferences.edit().putBoolean(SWITCH_ON, on).apply()
    }

    /**
     * Banks are kept as name and logo url; nothing stored (or only "All") gives the All filter.
     */
    override fun getBankFilter(): ArrayList<Filter.TypedFilter> {
        val filters = ArrayList<Filter.TypedFilter>()
        val stored = JSONArray(sharedPreferences.getString(BANK_FILTER, "[]") ?: "[]")
        for (index in 0 until stored.length()) {
            val bank = stored.getJSONObject(index)
            filters.add(Filter.TypedFilter.TypedFilterItem(bank.getString("name"), bank.optString("url")))
        }
        if (filters.isEmpty()) {
            filters.add(Filter.TypedFilter.AllTypedFilter)
        }
        return filters
    }

    override fun setBankFilter(filters: ArrayList<Filter.TypedFilter>) {
        val stored = JSONArray()
        filters.filterIsInstance<Filter.TypedFilter.TypedFilterItem>().forEach {
            stored.put(JSONObject().put("name", it.name).put("url", it.url))
        }
        sharedPreferences.edit().putString(BANK_FILTER, stored.toString()).apply()
    }

    override fun dateFilter(): Filter.LabeledFilter {
        return Filter.fromLabel(sharedPreferences.getString(DATE_FILTER, null))
    }

    override fun setDateFilter(filter: Filter.LabeledFilter) {
        sharedPreferences.edit().putString(DATE_FILTER, filter.label).apply()
    }

    override fun typeFilter(): Filter.DirectionFilter {
        return when (sharedPreferences.getString(TYPE_FILTER, null)) {
            Filter.DirectionFilter.DirectionOption.InFilter.label -> Filter.DirectionFilter.DirectionOption.InFilter
            Filter.DirectionFilter.DirectionOption.OutFilter.label -> Filter.DirectionFilter.DirectionOption.OutFilter
            else -> Filter.DirectionFilter.AllDirectionFilter
        }
    }

    override fun setTypeFilter(filter: Filter.DirectionFilter) {
        sharedPreferences.edit().putString(TYPE_FILTER, filter.label).apply()
    }
}
