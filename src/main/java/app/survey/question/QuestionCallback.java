/*
 * Empty marker type; question views cast their callback to SurveyView to report answers.
 */
package app.survey.question;

public interface QuestionCallback {

}
