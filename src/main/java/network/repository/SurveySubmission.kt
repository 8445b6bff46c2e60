/*
 * Holds one survey's in-progress submission state, and builds the history records sent to the
 * service. The class keeps the survey and its callback marker fixed, while the flags, question
 * index and answers stay mutable as the survey advances. Its companion assembles each
 * SurveyHistory from the given ids and action plus the environment and visitor id taken from
 * ApiConfig.
 */
package network.repository

import com.teldaro.internal.network.requests.SurveyAnswerData
import com.teldaro.internal.network.requests.SurveyHistory
import com.teldaro.internal.network.responses.Survey
import survey.history.SurveyStatus

class SurveySubmission(
        val survey: Survey,
        val surveySubmitterCallback: ApiMarker,
        var isCompleted: Boolean,
        var isSkipped: Boolean,
        var isPartial: Boolean,
        var questionIndex: Int,
        var responses: List<SurveyAnswerData>
) {
    companion object HistoryFactory {
        /**
         * The two branches differ only in whether pulledLiveAt is passed, so a null value leaves
         * SurveyHistory's own default in place. The doNotReward flag is set only for a
         * survey-level seen event: questionId null with action seen gives true, while questionId 5
         * with action seen gives false.
         */
        fun createSurveyHistory(
                surveyId: Int,
                questionId: Int?,
                responseGroupUid: String,
                surveyHistoryAction: SurveyStatus,
                pulledLiveAt: Long? = null
        ) = if (pulledLiveAt == null) {
                    SurveyHistory(
                            environment = ApiConfig.environment ?: "",
                            surveyId = surveyId,
                            questionId = questionId,
                            visitorId = ApiConfig.getVisitorId(),
                            doNotReward = questionId == null && surveyHistoryAction == SurveyStatus.seen,
                            action = surveyHistoryAction,
                            responseGroupUid = responseGroupUid)
                } else {
                    SurveyHistory(
                            environment = ApiConfig.environment ?: "",
                            surveyId = surveyId,
                            questionId = questionId,
                            visitorId = ApiConfig.getVisitorId(),
                            doNotReward = questionId == null && surveyHistoryAction == SurveyStatus.seen,
                            action = surveyHistoryAction,
                            pulledLiveAt = pulledLiveAt,
                            responseGroupUid = responseGroupUid)
                }
    }
}
