/*
 * Resends queued events together with the checksum and formatted date taken from their stored
 * request metadata.
 */
package network.repository

import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.DelayedEvents

suspend fun Repository.sendDelayedEvents(events: DelayedEvents, metadata: RequestMetadata) =
        service.sendDelayedEvents(
                events = events,
                payloadChecksumHash = metadata.payloadChecksumHash,
                requestDateFormatted = metadata.requestDateFormatted
        )
