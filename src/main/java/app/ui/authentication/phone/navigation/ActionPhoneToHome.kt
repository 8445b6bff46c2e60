/*
 * Describes the navigation from the phone screen to home as NavDirections. It carries only
 * flowType, which defaults to "home", in a new Bundle. Equality, hash and text depend on that
 * single string.
 */
package app.ui.authentication.phone.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class ActionPhoneToHome(
    val flowType: String = "home"
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_phone_to_home

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has no javaClass, so the comparison fails and the method returns false.
        if (javaClass != other?.javaClass) return false

        other as ActionPhoneToHome

        if (flowType != other.flowType) return false

        return true
    }

    override fun hashCode(): Int {
        return flowType.hashCode()
    }

    override fun toString(): String {
        return "ActionPhoneToHome(flowType=$flowType)"
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("flowType", this.flowType)
            return result
        }
}
