/*
 * Persists the GST setting in SharedPreferences, and the setter also pushes the new value into a
 * LiveData seeded from storage.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

class GSTConfigImpl(
        private val sharedPreferences: SharedPreferences
    ) : GSTConfig {

    companion object {
        const val  IS_ENABLED_FROM_Settings = "gstEnabledFromSettings"
    }

    /**
     * Defaults to true, so an untouched install reads the setting as enabled.
     */
    override var isEnabledFromSettings: Boolean
        get() = sharedPreferences.getBoolean(IS_ENABLED_FROM_Settings, true)
        set(value) {
            sharedPreferences.edit().putBoolean(IS_ENABLED_FROM_Settings, value).apply()
            _isGSTCalculatorFeatureEnabledFromSettings.postValue(value)
        }

    /**
     * The getter has no backing field, so calling it here is fine even though this line comes
     * after the property.
     */
    private val _isGSTCalculatorFeatureEnabledFromSettings = MutableLiveData(isEnabledFromSettings)
    /**
     * Exposes the same object, so values posted by the setter reach observers.
     */
    override val isEnabledFromSettingsLiveData = _isGSTCalculatorFeatureEnabledFromSettings
}
