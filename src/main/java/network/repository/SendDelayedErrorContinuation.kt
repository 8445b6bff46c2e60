/*
 * Reports a stored error, using a caller-supplied hashing callback to identify it.
 */
package network.repository

import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.RecordError

suspend fun Repository.sendDelayedError(
        callback: (String) -> String,
        error: RecordError,
        metadata: RequestMetadata
) = run {
    // The millisecond timestamp makes each call's temporary id differ, and the callback turns it
    // into the value the service receives.
    val temporaryUuid = "acme-${System.currentTimeMillis()}-error"
    val hashedUuid = callback(temporaryUuid)
    service.reportError(error, metadata.payloadChecksumHash, hashedUuid)
}
