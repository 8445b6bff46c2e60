/*
 * Shows the survey passed in the fragment arguments as a bottom sheet, records each answer, picks
 * the next question from the question's routing rules, and reports history events and collected
 * answers through a Repository on background coroutines. onViewCreated builds a SurveyState from
 * the arguments and any saved instance state, sends a "seen" history event once, and registers
 * itself as the SurveyView's callback. The view then drives submitAnswer, notifyProgress and
 * notifyRating. finishSurvey is reached from onCancel or notifyRating; it sends the closed event
 * and the answers, each guarded by flags on the state, and then calls callback.didFinish.
 * onSaveInstanceState writes those flags and indices under keys that onViewCreated reads back.
 */
package app.survey.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldaro.R
import com.teldaro.internal.network.requests.SurveyAnswer
import com.teldaro.internal.network.requests.SurveyAnswerData
import com.teldaro.internal.network.requests.SurveyHistory
import com.teldaro.internal.network.responses.RoutingOption
import com.teldaro.internal.network.responses.Survey
import com.teldaro.internal.ui.FragmentCallback
import com.teldaro.internal.ui.views.SurveyView

import network.repository.Repository
import network.repository.ApiConfig
import network.repository.SurveySubmission as SurveyState
import network.repository.ApiMarker as SurveyStateListener
import survey.history.SurveyStatus
import survey.model.ConditionOperator
import survey.model.QuestionType
import app.survey.question.SurveyListener as SurveyCallback

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.HashMap

/**
 * Serves both as the SurveyView's callback and as the listener handed to the SurveyState it
 * creates.
 */
class SurveyFragment: BottomSheetDialogFragment(), SurveyCallback, SurveyStateListener {

    /**
     * Gets didFinish at the end of every finishSurvey call, whether or not anything was sent.
     */
    var callback: FragmentCallback? = null

    /**
     * Index of the question to display next, where -1 means the survey ran out of range. It is
     * saved as "questionIndexToDisplay" and restored in onViewCreated.
     */
    private var questionIndex: Int = 0
    /**
     * Stays null until onViewCreated finds a survey argument. Every method that reads it does
     * nothing with it while it is null.
     */
    private var surveyState: SurveyState? = null

    // /////////////////////////////////////////////////////////////////////////
    // SurveyCallback Interface
    // /////////////////////////////////////////////////////////////////////////

    override fun submitAnswer(index: Int, response: Any, duration: Long): Int? {
        // A response is recorded only when state exists and the index is in range. The routing
        // below still runs without it, because it reads the survey from the arguments.
        surveyState?.also { state ->
            val questions = state.survey.questions
            val question = if (questions.size > index && index >= 0) {
                questions[index]
            } else {
                null
            }

            question?.also { question ->

                val answer = if(response == "" && question.type == QuestionType.open) { null } else { response }

                val answeredAt = if (answer == null) {
                    null
                } else {
                    System.currentTimeMillis()
                }

                val newResponse =
                    SurveyAnswerData(
                        duration = duration,
                        answeredAt = answeredAt,
                        questionId = question.id,
                        answer = answer
                    )
                // The new entry is appended to a copy, and the copy is assigned back. Responses
                // therefore keep one entry per call in call order, including repeats for the same
                // question.
                val newResponses =
                    state.responses.toMutableList().apply {
                        (this as MutableList<SurveyAnswerData?>).add(newResponse)
                    }.toList()

                state.responses = newResponses
            }
        }

        val survey = arguments?.getParcelable<Survey>("survey")

        var indexToShow: Int? = null

        val isInRange =  survey?.questions?.indices?.contains(index) ?: false
        if(isInRange) {
            // Routing compares against a normalized form of the answer; the stored response above
            // stays as given.
            var processedAnswer : Any = response
            if(survey?.questions?.get(index)?.type == QuestionType.open && processedAnswer is Map<*, *>) {
                // An open answer delivered as a map is reduced to its first value when that value
                // is a String. For example, a one-entry map whose value is "yes" becomes "yes".
                processedAnswer = processedAnswer.values.firstOrNull() as? String ?: processedAnswer
            } else if (survey?.questions?.get(index)?.type == QuestionType.multipleselect) {
                // For multiple select, options whose value maps to true become a list of their
                // texts in option order. With options a, b, c and only b true, the result is [b's
                // text]. A response that is not a LinkedHashMap yields an empty list.
                val map = processedAnswer as? LinkedHashMap<*, *>
                processedAnswer = survey?.questions?.get(index)?.details?.options?.mapNotNull { option ->
                    if(map?.get(option.value) == true) {
                        option.text
                    } else {
                        null
                    }
                } ?: emptyList<String>()
            }

            // Route to the target of the first routing option whose condition matches the answer
            val routing = survey?.questions?.get(index)?.routing?.options
            indexToShow = if (routing != null) {
                // The fold keeps the first option that matches and skips every later one once a
                // result is set.
                val matchedOption = routing.fold(null as RoutingOption?)  { result, option ->
                    if(result == null) {
                        val userValue = processedAnswer
                        var value = option.value
                        // Doubles are truncated so they can equal an Int answer: 3.0 becomes 3 and
                        // 2.7 becomes 2.
                        if(value is Double) {
                            value = value.toInt()
                        }
                        val matches = when(option.operator) {
                            // "answered" matches any answer, including an empty open answer, since
                            // processedAnswer keeps the raw "".
                            ConditionOperator.answered -> true
                            ConditionOperator.eq -> userValue == value
                            ConditionOperator.neq -> userValue != value
                            ConditionOperator.gt,
                            ConditionOperator.gte,
                            ConditionOperator.lt,
                            ConditionOperator.lte -> {
                                // Ordering conditions compare only when both sides are Int. A
                                // String "5" against 5 never matches.
                                if (userValue is Int && value is Int) {
                                    when (option.operator) {
                                        ConditionOperator.gt -> userValue > value
                                        ConditionOperator.gte -> userValue >= value
                                        ConditionOperator.lt -> userValue < value
                                        ConditionOperator.lte -> userValue <= value
                                        else -> false
                                    }
                                } else {
                                    false
                                }
                            }
                            // Matches equal contents regardless of order or duplicates: [a, b]
                            // against [b, a, a] matches.
                            ConditionOperator.list_exact -> {
                                val userList = userValue as? List<*>
                                val valueList = value as? List<*>
                                userList != null && valueList != null &&
                                    userList.containsAll(valueList) && valueList.containsAll(userList)
                            }
                            // The answer must include every routing value. Extra selections are
                            // allowed.
                            ConditionOperator.list_all -> {
                                val userList = userValue as? List<*>
                                val valueList = value as? List<*>
                                userList != null && valueList != null && userList.containsAll(valueList)
                            }
                            // At least one routing value must be selected, so an empty routing
                            // list never matches.
                            ConditionOperator.list_alo -> {
                                val userList = userValue as? List<*>
                                val valueList = value as? List<*>
                                userList != null && valueList != null && valueList.any { userList.contains(it) }
                            }
                            ConditionOperator.other -> false
                            null -> false
                        }
                        if (matches) option else null
                    } else {
                        result
                    }
                }
                // With no match, the survey moves to the next question. A matched target is used
                // unchecked and may lie past the last question; the range check below handles that
                // case.
                if (matchedOption != null) matchedOption.target else index + 1
            } else {
                index + 1
            }
        } else {
            // An index outside the survey yields -1, which the check below turns into null.
            indexToShow = -1
        }

        questionIndex = indexToShow ?: -1

        // A target below 0 or past the last question ends the survey. It marks the state skipped
        // and returns null. With 5 questions (indices 0 to 4), a target of 5 returns null. The
        // skipped flag later suppresses the closed event in finishSurvey.
        val responseIndex = if ((survey?.questions?.let { qs -> qs.indices.last } ?: -1) >= questionIndex && questionIndex > -1) {
            questionIndex
        } else {
            surveyState?.isSkipped = true
            null
        }
        return responseIndex
    }

    /**
     * Sends a "seen" event only when the index differs from the last one recorded, so repeated
     * calls for the same question send one event. It needs both surveyId and responseGroupUid.
     */
    override fun notifyProgress(index: Int) {
        surveyState?.also { state ->
            val surveyId = state.survey.surveyId
            val responseGroupUid = state.survey.responseGroupUid

            if(surveyId != null && responseGroupUid != null) {
                if(state.questionIndex != index) {
                    val history = SurveyState.HistoryFactory
                        .createSurveyHistory(
                            surveyId,
                            index,
                            responseGroupUid,
                            SurveyStatus.seen
                        )
                    sendSurveyHistory(history)

                    // finishSurvey reports this value as the question where the survey was closed,
                    // and it is saved as "lastQuestionSeen".
                    state.questionIndex = index
                }
            }
        }
    }

    /**
     * Acts only while the host activity is at least RESUMED. Otherwise nothing happens, not even
     * didFinish.
     */
    override fun notifyRating(rating: Int?) {
        val lifecycleState = activity?.lifecycle?.currentState

        if (lifecycleState != null && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
           finishSurvey()

            this.dialog?.also { dialog ->
               if(dialog.isShowing) {
                   // dismissAllowingStateLoss avoids the exception a plain dismiss throws after
                   // the state has been saved.
                   this.dismissAllowingStateLoss()
               }
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // BottomSheetDialogFragment Overrides
    // /////////////////////////////////////////////////////////////////////////

    override fun getTheme(): Int {
        return R.style.teldaro_bottom_sheet_dialog_theme
    }


    /**
     * The dialog uses the same style as getTheme. Animated dismissal is turned off.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.teldaro_bottom_sheet_dialog_theme)
        dialog.apply {
            dismissWithAnimation = false
            setOnShowListener(BottomSheetShowListener(dialog))
        }
        return dialog
    }

    /**
     * Back press or an outside tap ends here. A programmatic dismiss does not call onCancel, which
     * is why notifyRating calls finishSurvey itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        finishSurvey()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated through teldaro_theme, so its attributes resolve against that
        // theme rather than the host activity's theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.teldaro_theme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.teldaro_fragment_survey, container, false)
    }

    /**
     * Detaching the callback stops the old view from calling back. Clearing the cache afterwards
     * keeps views from the destroyed hierarchy from being returned after recreation.
     */
    override fun onDestroyView() {
        (findViewCached(R.id.survey_view) as SurveyView?)?.surveyCallback = null
        super.onDestroyView()

        viewCache?.clear()
    }

    /**
     * isCompleted is saved under "sendSurveySeen", isSkipped under "surveyCompleted" and isPartial
     * under "answersSubmitted". onViewCreated maps them back to the same fields, so both sides
     * must change together.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val responses = surveyState?.responses ?: listOf()
        // putParcelableArrayList takes an ArrayList, hence the copy.
        val responseList = ArrayList(responses)

        outState.apply {
            putBoolean("sendSurveySeen", surveyState?.isCompleted ?: false)
            putBoolean("surveyCompleted", surveyState?.isSkipped ?: false)
            putBoolean("answersSubmitted", surveyState?.isPartial ?: false)
            putInt("lastQuestionSeen", surveyState?.questionIndex ?: -1)
            putInt("questionIndexToDisplay", questionIndex)
            putParcelableArrayList("responses", responseList)
        }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val survey = arguments?.getParcelable<Survey>("survey")
        // On first creation savedInstanceState is null, so every flag is false and
        // lastQuestionSeen is -1.
        val sendSurveySeen = savedInstanceState?.getBoolean("sendSurveySeen") ?: false
        val surveyCompleted = savedInstanceState?.getBoolean("surveyCompleted") ?: false
        val answersSubmitted = savedInstanceState?.getBoolean("answersSubmitted") ?: false
        val lastQuestionSeen = savedInstanceState?.getInt("lastQuestionSeen") ?: -1
        val responses = savedInstanceState?.getParcelableArrayList<SurveyAnswerData>("responses")?.toList() ?: listOf()

        // Without a survey argument no state is created, and the view is shown with an empty
        // question list.
        survey?.also {
            val state = SurveyState(
                survey = it,
                surveySubmitterCallback = this,
                isCompleted = sendSurveySeen,
                isSkipped = surveyCompleted,
                isPartial = answersSubmitted,
                questionIndex = lastQuestionSeen,
                responses = responses
            )
            state.also { state ->
                val surveyId = state.survey.surveyId
                val responseGroupUid = state.survey.responseGroupUid
                if(surveyId != null && responseGroupUid != null) {
                    // Here isCompleted means the seen event was sent. Restoring it from saved
                    // state prevents a second seen event after recreation.
                    if (!state.isCompleted) {
                        state.isCompleted = true
                        // Unlike the HistoryFactory events, this one is built directly with a null
                        // questionId.
                        val history = SurveyHistory(environment = ApiConfig.environment ?: "", surveyId = surveyId, questionId = null, visitorId = ApiConfig
                            .getVisitorId(), doNotReward = SurveyStatus.seen == SurveyStatus.seen, action = SurveyStatus.seen, responseGroupUid = responseGroupUid)
                        sendSurveyHistory(history)
                    }
                }

            }

            // The view is wired to this fragment only below, so the state exists before any
            // callback can arrive.
            surveyState = state
        }

        (findViewCached(R.id.survey_view) as SurveyView?)?.also { surveyView ->
            surveyView.surveyCallback = this
        }

        (findViewCached(R.id.survey_view) as SurveyView?)?.also { surveyView ->
            surveyView.themeColor = arguments?.getString("themeColor") ?: getResources().getString(
                R.color.teldaro_colorPrimary)
        }

        val questions = survey?.questions ?: listOf()
        val endCard = survey?.endCard
        // The survey starts at question 0 the first time. After recreation it resumes at the saved
        // index, which can be -1 if the survey had already ended.
        questionIndex = savedInstanceState?.getInt("questionIndexToDisplay") ?: 0

        (findViewCached(R.id.survey_view) as SurveyView?)?.also { surveyView ->
            surveyView.showQuestions(questionIndex, questions, endCard)
        }
    }

    /**
     * Each call starts a new scope whose handler swallows any failure. Sends are not retried or
     * reported, and they are not tied to the fragment lifecycle.
     */
    fun sendSurveyHistory(surveyHistory: SurveyHistory) {
        CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ -> }) {
            Repository().sendSurveyHistory(surveyHistory.surveyId, surveyHistory)
        }
    }

    /**
     * Shared end path for cancel and rating. It can run more than once, so the flags on the state
     * keep the sends from repeating.
     */
    private fun finishSurvey() {
        surveyState?.also { state ->
            val surveyId = state.survey.surveyId
            val responseGroupUid = state.survey.responseGroupUid

            // The closed event is skipped when routing ran past the end. It reports the last
            // question passed to notifyProgress, or the restored value.
            if(surveyId != null && responseGroupUid != null && !state.isSkipped) {
                val history = SurveyState.HistoryFactory
                    .createSurveyHistory(
                        surveyId,
                        state.questionIndex,
                        responseGroupUid,
                        SurveyStatus.closed)
                sendSurveyHistory(history)
            }

            if (surveyId != null) {
                if (responseGroupUid != null) {
                    // Answers go out at most once. isPartial is set right after the launch, before
                    // the request completes, and it is saved across recreation. A failed send is
                    // therefore not retried.
                    if (state.responses.isNotEmpty() && !state.isPartial) {
                        val body = SurveyAnswer(answers = state.responses, responseGroupUid = responseGroupUid)
                        CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ -> }) {
                            Repository().sendSurveyAnswer(surveyId, body)
                        }
                        state.isPartial = true
                    }
                }
            }
        }

        // Called even when surveyState is null.
        callback?.didFinish()
    }

    /**
     * Created lazily on first lookup and cleared in onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Only found views are cached. A lookup made before the view exists returns null and is
     * retried on the next call.
     */
    private fun findViewCached(id: Int) : View? {
        if(viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(id)
        if(view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache?.put(id, view)
            }
        }
        return view
    }
}
