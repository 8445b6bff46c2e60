/*
 * Receives submitted answers with their seen time, plus progress and rating updates.
 */
package app.survey.question;

public interface SurveyListener {

    Integer submitAnswer(int questionIndex, Object answer, long seenAt);

    void notifyProgress(int questionIndex);

    void notifyRating(Integer rating);

}
