/*
 * Lists the states the PIN screen can report: idle, loading, attempts left, or seconds left.
 */
package app.pin.verify

sealed class PinError {
    object Idle : PinError()
    data class AttemptsError(@JvmField val attemptsLeft: Int) : PinError()
    data class TimerError(@JvmField val secondsLeft: Int) : PinError()
    object Loading : PinError()
}
