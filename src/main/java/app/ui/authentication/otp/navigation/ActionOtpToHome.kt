/*
 * Describes the navigation from the OTP screen to home as NavDirections. The action id picks the
 * graph action, and a new Bundle carries the single flowType string, which defaults to "home".
 * Equality, hash and text depend only on flowType.
 */
package app.ui.authentication.otp.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class ActionOtpToHome(
    val flowType: String = "home",
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_otp_to_home

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("flowType", this.flowType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime classes means an instance of any other class, even one with the
        // same flowType, is never equal.
        if (other == null || this::class != other::class) return false

        other as ActionOtpToHome

        if (flowType != other.flowType) return false

        return true
    }

    override fun hashCode(): Int {
        return flowType.hashCode()
    }

    override fun toString(): String {
        return "ActionOtpToHome(flowType=$flowType)"
    }
}
