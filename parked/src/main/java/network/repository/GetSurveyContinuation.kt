package network.repository

/**
 * A null environment is sent as an empty string, not left out.
 */
suspend fun Repository.getSurvey(surveyId: String, version: Int) =
        service.getSurvey(ApiConfig.environment ?: "", surveyId, version)
