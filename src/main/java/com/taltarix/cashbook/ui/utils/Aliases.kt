/*
 * Shorter name for the country code picker's country-change listener type.
 */
package com.taltarix.cashbook.ui.utils

import com.hbb20.CountryCodePicker

typealias CountryChangeListener = CountryCodePicker.OnCountryChangeListener
