/*
 * Turns amounts into display and edit strings using the country and number settings in
 * SharedPreferencesHelper. formatAmount builds an optional sign, an optional currency symbol and
 * the absolute amount, and the amount part picks Indian or international digit grouping from the
 * stored country code. Digits and separators follow the device locale when localizeNumbers is set,
 * otherwise US symbols.
 */
package com.taltarix.cashbook.ui.utils

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import countries.Country
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.floor
import kotlin.math.roundToLong

class NumberUtils(private val sharedPreferencesHelper: SharedPreferencesHelper) {

    /**
     * A null amount counts as zero; the sign is taken from the signed value while the digits use
     * its absolute value, so -1234.5 with a sign and international grouping gives "-", a space,
     * the currency symbol, a space, then 1,234.5.
     */
    fun formatAmount(
        amount: Double?,
        showCurrency: Boolean = true,
        showSign: Boolean = false
    ): String {
        val value00 = amount ?: 0.0

        val value = value00.absoluteValue
        val α = if (showSign) getSign(value00) + " " else ""
        val β = if (showCurrency) getCountryCurrency() + " " else ""
        val γ = formatCurrencyAmount(value)
        return α + β + γ
    }

    private fun formatCurrencyAmount(value: Double): String {
        // Only the two indianStyle country codes get Indian grouping; every other code uses groups
        // of three.
        return if (sharedPreferencesHelper.countryCode != Country.indianStyleCountry1.countryCode && sharedPreferencesHelper.countryCode != Country.indianStyleCountry2.countryCode) {
            formatInternationalCurrencyAmount(value)
        } else {
            formatIndianCurrencyAmount(value)
        }
    }

    // Indian grouping: last three digits, then groups of two
    private fun formatIndianCurrencyAmount(value: Double): String {
        val locale: Locale =
            if (sharedPreferencesHelper.localizeNumbers()) Locale.getDefault() else Locale.US
        // Rounds to two decimals with ties going up, e.g. 0.125 becomes 12.5 cents, rounds to 13,
        // giving 0.13.
        val roundVal = (value.absoluteValue * 100.0).roundToLong() / 100.0
        val format = DecimalFormatSymbols(locale)
        val dfL = DecimalFormat("##0.##", format)
        val dfL2 = DecimalFormat("000.##", format)
        val dfR = DecimalFormat("##,##", format)
        // The value is split into whole thousands and a remainder: 1234567.89 gives i = 1234,
        // grouped in pairs as 12,34, and 567.89, joined as 12,34,567.89.
        val i = floor(roundVal / 1000.0)

        // Below 1000 only the remainder is printed, with no leading zeros, e.g. 0.5 stays "0.5".
        return if (i == 0.0) dfL.format(roundVal % 1000.0)
        else {
            val xL = dfR.format(i)
            // The 000 pattern keeps the remainder at three digits, so 1005 prints as 1,005 rather
            // than 1,5.
            val xR = dfL2.format(roundVal % 1000.0)
            "$xL${format.groupingSeparator}$xR"
        }
    }

    private fun formatInternationalCurrencyAmount(value: Double): String {
        val locale: Locale =
            if (sharedPreferencesHelper.localizeNumbers()) Locale.getDefault() else Locale.US
        val roundVal = (value.absoluteValue * 100.0).roundToLong() / 100.0
        val format = DecimalFormatSymbols(locale)
        val dfL = DecimalFormat("###,##0.##", format)
        return dfL.format(roundVal)
    }

    /**
     * amount must not be null; the result has no grouping and at most two decimals, so 1234.5
     * gives "1234.5".
     */
    fun formatCurrencyForEditing(amount: Double?, isLocalized: Boolean): String {
        val actualValue = amount!!.absoluteValue
        val locale: Locale =
            if (isLocalized) Locale.getDefault() else Locale.US
        val format = DecimalFormatSymbols.getInstance(locale)
        val df = DecimalFormat("0.##", format)
        return df.format(actualValue)
    }

    /**
     * Returns the symbol of the first country entry matching the stored code, or the rupee sign
     * when none matches.
     */
    fun getCountryCurrency(): String {
        val countryCode = sharedPreferencesHelper.countryCode
        Country.countryCurrencies().forEach {
            if (it.countryCode == countryCode) return it.currencySymbol
        }
        return "₹"
    }

    fun getSign(value: Double): String = if (value > 0.0) "+" else if (value < 0.0) "-" else ""
}
