/*
 * Moves a required date string and an optional CombinedAdvancedFilter to and from a Bundle.
 * toBundle writes both values, and fromBundle rebuilds the object, rejecting a missing or null
 * date. Both methods choose between Parcelable and Serializable by checking at runtime which
 * interface CombinedAdvancedFilter implements, with Parcelable checked first.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import java.io.Serializable

data class DayReportFragmentArgs(
    val date: String,
    val filter: CombinedAdvancedFilter? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("date", this.date)
        // If the filter implements neither interface, it is silently left out here, whereas
        // fromBundle throws UnsupportedOperationException when the key is present.
        if (Parcelable::class.java.isAssignableFrom(CombinedAdvancedFilter::class.java)) {
            result.putParcelable("filter", this.filter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CombinedAdvancedFilter::class.java)) {
            result.putSerializable("filter", this.filter as Serializable?)
        }
        return result
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayReportFragmentArgs {
            // Setting the class loader lets the app's own Parcelable or Serializable filter class
            // be unmarshalled.
            bundle.classLoader = DayReportFragmentArgs::class.java.classLoader
            // A missing key and a null value give different IllegalArgumentException messages.
            if (bundle.containsKey("date")) {
                val date: String?
                date = bundle.getString("date")
                if (date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                } else {
                    val filter: CombinedAdvancedFilter?
                    filter = if (bundle.containsKey("filter")) {
                        if (Parcelable::class.java.isAssignableFrom(CombinedAdvancedFilter::class.java) || Serializable::class.java.isAssignableFrom(CombinedAdvancedFilter::class.java)) {
                            bundle.get("filter") as CombinedAdvancedFilter?
                        } else {
                            throw UnsupportedOperationException(CombinedAdvancedFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    }
                    return DayReportFragmentArgs(date, filter)
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
