/*
 * Base for question views that QuestionContainerView creates and fills. Each holds the callback
 * that receives the answer, seenAt as the millisecond time the view was built, and a theme color
 * seeded from getPrimaryColor(). Subclasses supply the question details and may override the theme
 * accessors to restyle their own widgets.
 */
package app.survey.question;

import android.content.Context;

import com.teldaro.internal.network.responses.Details;

public abstract class BaseQuestionView extends BaseSurveyView {

    public QuestionCallback callback;
    public long seenAt;
    public String themeColor = getPrimaryColor();

    public QuestionCallback getQuestionCallback() {
        return callback;
    }

    public long getSeenAt() {
        return seenAt;
    }

    public void setQuestionCallback(QuestionCallback callback) {
        this.callback = callback;
    }

    public void setSeenAt(long value) {
        seenAt = value;
    }

    public abstract Details getQuestionDetails();

    public abstract void setQuestionDetails(Details details);

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public BaseQuestionView(Context context) {
        super(context);
    }
}
