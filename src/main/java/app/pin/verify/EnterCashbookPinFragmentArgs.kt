/*
 * Reads the PIN screen's mode argument from a navigation Bundle, and falls back to 4 when the key
 * is absent.
 */
package app.pin.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterCashbookPinFragmentArgs(
        val mode: Int = 4
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterCashbookPinFragmentArgs {
            bundle.classLoader = EnterCashbookPinFragmentArgs::class.java.classLoader
            return EnterCashbookPinFragmentArgs(
                    if (bundle.containsKey("mode")) {
                        bundle.getInt("mode")
                    } else {
                        // 4 is PinMode.Verify's value, so a missing mode means verify.
                        4
                    }
            )
        }
    }
}
