/*
 * Frame for one survey question. setQuestion shows the question text and an optional caption, then
 * builds the answer view that matches the question type. It passes that view the stored theme
 * color, the details, the callback and the current time as seenAt, and adds it to the content
 * FrameLayout. The theme color and callback are copied only at that moment, so setThemeColor and
 * setQuestionCallback must be called before setQuestion to reach the answer view.
 */
package app.survey.question;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldaro.R;
import com.teldaro.internal.network.responses.Details;
import com.teldaro.internal.network.responses.Properties;
import com.teldaro.internal.network.responses.Question;

import java.util.HashMap;

import survey.model.QuestionType;
import kotlin.NoWhenBranchMatchedException;

public final class QuestionContainerView extends BaseSurveyView {

    public Question question;
    public QuestionCallback callback;
    public HashMap<Integer, View> viewCache;
    public String themeColor = getPrimaryColor();

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(final Question question) {
        this.question = question;

        {
            final TextView label = (TextView) findCachedView(R.id.teldaro_question_label);
            Details details;
            // A null question or null details clears the label rather than throwing.
            label.setText(question == null || (details = question.details) == null ? null : details.text);
        }

        Details captionDetails;
        Properties properties;
        String caption;
        // The caption is shown only when every link from question to caption is non-null.
        // Otherwise its text is cleared and it is set to GONE so it takes no space.
        if (!(question == null || (captionDetails = question.details) == null || (properties = captionDetails.properties) == null || (caption = properties.caption) == null)) {
            {
                final TextView textView = (TextView) findCachedView(R.id.teldaro_question_caption_text);
                textView.setText(caption);

                {
                    final TextView caption1 = (TextView) findCachedView(R.id.teldaro_question_caption_text);
                    caption1.setVisibility(View.VISIBLE);
                }
            }
        } else {
            {
                final TextView textView = (TextView) findCachedView(R.id.teldaro_question_caption_text);
                textView.setText((CharSequence) null);
            }

            {
                final TextView textView = (TextView) findCachedView(R.id.teldaro_question_caption_text);
                textView.setVisibility(View.GONE);
            }
        }

        QuestionType type;
        // A null question or null type maps to QuestionType.other, which creates no answer view
        // and leaves only the label and caption.
        final QuestionType questionType = question == null || (type = question.type) == null ? QuestionType.other : type;
        final BaseQuestionView questionView;

        switch (questionType) {
            case open:
                questionView = new OpenQuestionView(getContext());
                break;
            case likert:
                questionView = new LikertView(getContext());
                break;
            case multiplechoice:
                questionView = new MultipleChoiceView(getContext());
                break;
            case multipleselect:
                questionView = new MultiSelectView(getContext());
                break;
            case nps:
                questionView = new NpsView(getContext());
                break;
            case other:
                questionView = null;
                break;
            // Any enum constant not listed above throws NoWhenBranchMatchedException instead of
            // leaving the content empty.
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (questionView != null) {
            questionView.setThemeColor(themeColor);
        }
        if (questionView != null) {
            questionView.setQuestionDetails(question == null ? null : question.details);
        }
        if (questionView != null) {
            questionView.setQuestionCallback(callback);
        }
        if (questionView != null) {
            // seenAt is stamped here, when the view is built, so answer callbacks later report the
            // time of this call.
            questionView.setSeenAt(System.currentTimeMillis());
        }
        // addView appends, so a second setQuestion call adds another answer view beside the first;
        // nothing here removes earlier children.
        if (questionView != null) {
            ((FrameLayout) findCachedView(R.id.teldaro_question_content_container)).addView(questionView);
        }

        invalidate();
        requestLayout();
    }

    public QuestionCallback getQuestionCallback() {
        return callback;
    }

    public void setQuestionCallback(QuestionCallback callback) {
        this.callback = callback;
    }

    public String getThemeColor() {
        return themeColor;
    }

    /**
     * Only stores the color, so an answer view already added keeps its old color.
     */
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    @Override public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_question;
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public QuestionContainerView(Context context) {
        super(context);
    }

}
