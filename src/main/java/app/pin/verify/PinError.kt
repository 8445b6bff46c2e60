package app.pin.verify

/**
 * Each value is one UI state; two variants carry remaining attempts or seconds.
 */
sealed class PinError {
    object Idle : PinError()
    data class AttemptsError(val attemptsLeft: Int) : PinError()
    data class TimerError(val secondsLeft: Int) : PinError()
    object Loading : PinError()
}
