/*
 * Six question kinds, with ordinals from open at 0 to other at 5.
 */
package survey.model;

public enum QuestionType {
    open,
    likert,
    multiplechoice,
    multipleselect,
    nps,
    other
}
