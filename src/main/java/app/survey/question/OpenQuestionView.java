/*
 * Free-text question made of a text field inside a TextInputLayout and a submit button.
 * setQuestionDetails fills the button label and the field hint from the details' properties.
 * setThemeColor colors the field outline and the button. setupView wires the button so one tap
 * disables it, sends the done action to the field and reports the field text with seenAt to the
 * callback, which must be a SurveyView.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldaro.R;
import com.teldaro.internal.network.responses.Details;
import com.teldaro.internal.network.responses.Properties;
import com.teldaro.internal.ui.views.SurveyView;

import java.util.HashMap;

import network.repository.Repository;

public final class OpenQuestionView extends BaseQuestionView {

    public Details details;
    public HashMap<Integer, View> viewCache;
    public String themeColor = getPrimaryColor();

    @Override public Details getQuestionDetails() {
        return details;
    }

    @Override public void setQuestionDetails(Details details) {
        this.details = details;

        {
            final MaterialButton materialButton = (MaterialButton) findCachedView(R.id.teldaro_open_question_button);
            Properties properties1;
            String buttonText;
            // The label falls back to "Next" when details, properties or buttonText is null.
            materialButton.setText(details == null || (properties1 = details.properties) == null || (buttonText = properties1.buttonText) == null ? "Next" : buttonText);
        }

        {
            final TextInputEditText editText = (TextInputEditText) findCachedView(R.id.teldaro_open_question_edit_text);
            Properties properties2;
            // Unlike the button label, the hint has no fallback and is cleared when no placeholder
            // is present.
            editText.setHint(details == null || (properties2 = details.properties) == null ? null : properties2.placeholder);
        }
    }

    @Override public String getThemeColor() {
        return themeColor;
    }

    @Override public void setThemeColor(String value) {
        themeColor = value;

        // Each state is paired with the same color below, so the box outline keeps one color
        // whether it is enabled, hovered or focused.
        final int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_hovered}, new int[]{android.R.attr.state_focused}};

        // If parsing or a cast fails, neither the outline nor the button is styled. The exception
        // goes to reportThrowable, while themeColor stays stored.
        try {
            final int color = Color.parseColor(value);
            final int[] colors = {color, color, color};

            {
                final TextInputLayout inputLayout = (TextInputLayout) findCachedView(R.id.teldaro_open_question_input_layout);
                inputLayout.setBoxStrokeColorStateList(new ColorStateList(states, colors));
            }

            {
                final MaterialButton materialButton = (MaterialButton) findCachedView(R.id.teldaro_open_question_button);
                materialButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(value)));
            }
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }

        invalidate();
        requestLayout();
    }

    @Override public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_open_question;
    }

    @Override public void setupView(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr,
                                    int defStyleRes) {
        {
            final TextInputEditText editText = (TextInputEditText) findCachedView(R.id.teldaro_open_question_edit_text);
            Properties properties1;
            // If no details are set yet, the hint is cleared here, and setQuestionDetails sets it
            // again afterwards.
            editText.setHint(getQuestionDetails() == null || (properties1 = getQuestionDetails().properties) == null ? null : properties1.placeholder);
        }

        {
            final MaterialButton materialButton = (MaterialButton) findCachedView(R.id.teldaro_open_question_button);
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The button is disabled first so repeated taps send only one answer. It is
                    // not re-enabled, even when the callback below is null.
                    v.setEnabled(false);
                    // 6 is EditorInfo.IME_ACTION_DONE
                    ((TextInputEditText) findCachedView(R.id.teldaro_open_question_edit_text)).onEditorAction(6);
                    QuestionCallback callback = getQuestionCallback();
                    if (callback == null) {
                        return;
                    }

                    {
                        final TextInputLayout inputLayout = (TextInputLayout) findCachedView(R.id.teldaro_open_question_input_layout);
                        // The text is read through the layout's own EditText. If the layout
                        // reports none, String.valueOf turns the null into the string "null"; an
                        // empty field yields "".
                        EditText editText = inputLayout.getEditText();
                        ((SurveyView) callback).onResponse(String.valueOf(editText == null ? null : editText.getText()), getSeenAt());
                    }
                }
            });
        }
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

    public OpenQuestionView(Context context) {
        super(context);
    }

}
