/*
 * Resends a queued survey answer, taking the checksum, formatted request date and hashed temporary
 * id from its stored request metadata.
 */
package network.repository

import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.SurveyAnswer

suspend fun Repository.sendDelayedSurveyAnswer(answer: SurveyAnswer, metadata: RequestMetadata) =
        service.sendDelayedSurveyAnswer(
                surveyAnswer = answer,
                payloadChecksumHash = metadata.payloadChecksumHash,
                requestDateFormatted = metadata.requestDateFormatted,
                temporaryIdHash = metadata.temporaryIdHash
        )
