package survey;

/**
 * Events that move a survey into its ready or closed state.
 */
public enum SurveyEvent {
    /**
     * Send event leading to the survey-ready state
     */
    SEND_EVENT_TO_SURVEY_READY,

    /**
     * Finish event leading to the survey-closed state
     */
    FINISH_SURVEY_TO_SURVEY_CLOSED
}
