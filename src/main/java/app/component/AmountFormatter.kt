/*
 * Turns amounts into display strings or plain editable numbers. The display strings are prefixed
 * with the currency symbol of the country stored in preferences. format2 rounds to two decimals,
 * then builds lakh-style groups by hand for two stored country codes and uses standard thousands
 * grouping for all others. Every path uses either the device locale or US digits, depending on the
 * localize-numbers preference.
 */
package app.component

import app.country.CountryRegistry
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToLong

class AmountFormatter(private val preferences: SharedPreferencesHelper) {

    // Indian and Pakistani amounts are grouped in lakhs (1,23,456), others in thousands
    fun format2(amount: Double?): String {
        // The sign is dropped, so a negative amount shows as its magnitude, and a null amount
        // becomes "0".
        val amountString = amount?.let { value ->
            val absAmount = abs(value)

            if ((preferences.getCountryCode() == CountryRegistry.INDIA.code) ||
                preferences.getCountryCode() == CountryRegistry.PAKISTAN.code
            ) {
                (if (preferences.localizeNumbers()) {
                    Locale.getDefault()
                } else {
                    Locale.US
                }).let { locale ->
                    val roundedAmount = (abs(absAmount) * 100.0).roundToLong() / 100.0
                    DecimalFormatSymbols(locale).let { symbols ->
                        val lowFormat = DecimalFormat(
                            "##0.##",
                            symbols
                        )
                        val paddedFormat = DecimalFormat(
                            "000.##",
                            symbols
                        )
                        // Grouping size 2 puts a separator every two digits of the thousands part,
                        // so 123 prints as 1,23 and the full result is 1,23,456. The padded format
                        // keeps 1005 as 1,005.
                        val thousandsFormat = DecimalFormat(
                            "##,##",
                            symbols
                        )

                        // This keeps the last three integer digits plus the cents, for example
                        // 123456.5 gives remainder 456.5 and thousands 123.
                        val remainder = roundedAmount % 1_000
                        val thousands = floor(roundedAmount / 1_000)

                        // Amounts below 1000 need no separator and no zero padding, so 7.5 prints
                        // as 7.5.
                        if (thousands == 0.0) {
                            lowFormat.format(remainder)
                        } else {
                            "${thousandsFormat.format(thousands)}${symbols.groupingSeparator}${paddedFormat.format(remainder)}"
                        }
                    }
                }
            } else {
                (if (preferences.localizeNumbers()) {
                    Locale.getDefault()
                } else {
                    Locale.US
                }).let { locale ->
                    val roundedAmount = (abs(absAmount) * 100.0).roundToLong() / 100.0
                    DecimalFormat(
                        "###,##0.##",
                        DecimalFormatSymbols(locale)
                    ).format(roundedAmount)
                }
            }
        } ?: "0"

        return "${getCurrencySymbol()} $amountString"
    }

    /**
     * Produces a bare number for input fields, with no currency, no grouping, at most two decimals
     * and no sign.
     */
    fun formatForEditing(n: Double?, localize: Boolean = true): String {
        val editFormat = DecimalFormat(
            "#.##",
            DecimalFormatSymbols.getInstance(if (localize) Locale.getDefault() else Locale.US)
        )
        val formatted = abs(n!!).let {
            editFormat.format(it)
        }
        return formatted
    }

    /**
     * Falls back to the rupee sign when the stored code matches no registered country.
     */
    fun getCurrencySymbol() =
        preferences.getCountryCode().let { countryCode ->
            CountryRegistry.countries.firstOrNull { it.code == countryCode }
                .let { country -> if (country != null) country.currency else "₹" }
        }
}
