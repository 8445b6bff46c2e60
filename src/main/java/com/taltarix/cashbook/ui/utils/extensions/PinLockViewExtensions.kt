/*
 * Adapts PinLockView to a one-method listener. Only a completed PIN is forwarded, and empty or
 * partial PIN changes are ignored. Passing true to setResetPinCode calls resetPinLockView.
 */
package com.taltarix.cashbook.ui.utils.extensions

import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView

class PinLockViewExtensions {
    companion object {
        @JvmStatic
        fun PinLockView.setOnPinComplete(listener: OnPinCodeCompleteListener) {
            setPinLockListener(object : PinLockListener {
                override fun onComplete(pin: String) {
                    listener.onPinCodeComplete(pin)
                }

                override fun onEmpty() {}

                override fun onPinChange(
                    pinLength: Int,
                    intermediatePin: String
                ) {
                }
            })
        }

        @JvmStatic
        fun PinLockView.setResetPinCode(value: Boolean) {
            // A false value does nothing, so binding false never clears the entered PIN.
            if (value) resetPinLockView()
        }

        interface OnPinCodeCompleteListener {
            fun onPinCodeComplete(pinCode: String)
        }
    }
}
