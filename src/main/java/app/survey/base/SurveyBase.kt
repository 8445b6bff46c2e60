/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.survey.base

abstract class SurveyBase
