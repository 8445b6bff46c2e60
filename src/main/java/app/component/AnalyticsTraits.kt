package app.component

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import kotlin.math.floor

class AnalyticsTraits(private val context: Context) {

    /**
     * Checks whether the provided traits already match the current analytics context traits.
     *
     * @param newTraits The Traits object containing the new traits to compare.
     * @return True if every new trait is present with an equal value, false otherwise.
     */
    fun traitsUnchanged(newTraits: Traits): Boolean {
        // Any exception is recorded and treated as changed, so the method returns false.
        try {
            val analytics = Analytics.with(context)
            val currentTraits = analytics.analyticsContext.traits()

            // If current traits are null or empty, traits are different
            if (currentTraits == null || currentTraits.isEmpty()) {
                // This returns false even when newTraits is empty. Empty newTraits against
                // non-empty current traits returns true.
                return false
            }

            // Check each new trait with the current traits
            for (entry in newTraits.entries) {
                val key = entry.key
                val newValue = entry.value

                // Check if the key exists in the current traits and compare values
                if (!currentTraits.containsKey(key) || currentTraits[key] != newValue) {
                    // Handle comparison between Double and Int valid values
                    if (currentTraits.containsKey(key) && currentTraits[key] is Double && newValue is Int) {
                        // A stored Double matches an Int with the same whole value, e.g. 5.0 vs 5.
                        // 5.5 vs 5 differs. No other numeric type pairs are normalised.
                        val doubleValue: Double = currentTraits[key] as Double

                        // Compare if double value has zero fraction and equals integer value
                        if (!(doubleValue % 1 == 0.0 && floor(doubleValue) == newValue.toDouble())) {
                            return false // Traits are different
                        }
                    } else {
                        return false // Traits are different
                    }
                }
            }

            // If all traits are the same, return true
            return true

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }
}
