/*
 * Contract for a persisted GST-enabled setting, read directly or observed.
 */
package com.taltarix.cashbook.data.sharedpref

import androidx.lifecycle.LiveData

interface GSTConfig {

    var isEnabledFromSettings : Boolean
    val isEnabledFromSettingsLiveData : LiveData<Boolean>
}
