/*
 * Maps the integer mode argument to a PIN mode; fromValue treats any unknown value, such as 0 or
 * 7, as Verify.
 */
package app.pin.verify

enum class PinMode(val value: Int) {
    New(1), Remove(2), Change(3), Verify(4);

    companion object {
        fun fromValue(value: Int) =
                when (value) {
                    1 -> New
                    2 -> Remove
                    3 -> Change
                    else -> Verify
                }
    }
}
