/*
 * Two history states, seen and closed, with ordinals 0 and 1.
 */
package survey.history;

public enum SurveyStatus {
    seen,
    closed
}
