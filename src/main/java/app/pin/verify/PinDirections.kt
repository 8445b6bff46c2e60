/*
 * Pairs each PIN navigation target with the NavDirections built from its fields when the target is
 * constructed.
 */
package app.pin.verify

import androidx.navigation.NavDirections

sealed class PinDirections(val directions: NavDirections) {
    data class VerifyPinCode(val countryCode: String, val phoneNumber: String, val verificationId: String)
        : PinDirections(ActionEnterCashbookPinFragmentToOtpFragment(countryCode, phoneNumber, verificationId))
}
