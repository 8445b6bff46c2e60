package teldaro.util

import kotlinx.coroutines.delay
import java.io.IOException

/**
 * Runs block, trying again after a failed connection: up to times tries, the wait doubling from
 * initialDelay up to maxDelay.
 */
suspend fun <T> retryIO(
    times: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // try again below
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}
