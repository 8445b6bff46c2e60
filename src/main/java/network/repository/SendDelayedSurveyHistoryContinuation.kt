/*
 * Resends queued survey history, taking the local id, checksum and request date from its stored
 * request metadata.
 */
package network.repository

import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.DelayedSurveyHistory

suspend fun Repository.sendDelayedSurveyHistory(metadata: RequestMetadata, history: DelayedSurveyHistory) =
        service.sendDelayedSurveyHistory(
                localId = metadata.id ?: 0,
                history = history,
                payloadChecksumHash = metadata.payloadChecksumHash,
                requestDateFormatted = metadata.requestDateFormatted
        )
