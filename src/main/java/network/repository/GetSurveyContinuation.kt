/*
 * Fetches one survey by id and version through convertApiCall.
 */
package network.repository

import network.calls.convertApiCall

suspend fun Repository.getSurvey(surveyId: String, version: Int = 1) =
        convertApiCall { service.getSurvey(ApiConfig.environment ?: "", surveyId, version) }
