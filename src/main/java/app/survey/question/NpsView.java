/*
 * Score question with eleven buttons, ids teldaro_nps_0 to teldaro_nps_10, and start and end
 * captions taken from the question details. setupView wires every button: a tap disables all
 * eleven and sends the tapped button's text, parsed as an integer, to the callback as a
 * SurveyView, together with seenAt. The theme color outlines every button. The themeColor field
 * here hides the base class field, and the overriding accessors use this one.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.teldaro.R;
import com.teldaro.internal.network.responses.Details;
import com.teldaro.internal.network.responses.Labels;
import com.teldaro.internal.ui.views.SurveyView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.repository.Repository;

public final class NpsView extends BaseQuestionView {

    public Details details;
    public HashMap<Integer, View> viewCache;
    public String themeColor = getPrimaryColor();

    /**
     * Builds a fresh list on each call in score order, with index 0 holding teldaro_nps_0. Lookups
     * after the first come from viewCache.
     */
    public final List<MaterialButton> getButtons() {
        return Arrays.asList((MaterialButton) findCachedView(R.id.teldaro_nps_0), (MaterialButton) findCachedView(R.id.teldaro_nps_1), (MaterialButton) findCachedView(R.id.teldaro_nps_2), (MaterialButton) findCachedView(R.id.teldaro_nps_3), (MaterialButton) findCachedView(R.id.teldaro_nps_4), (MaterialButton) findCachedView(R.id.teldaro_nps_5), (MaterialButton) findCachedView(R.id.teldaro_nps_6), (MaterialButton) findCachedView(R.id.teldaro_nps_7), (MaterialButton) findCachedView(R.id.teldaro_nps_8), (MaterialButton) findCachedView(R.id.teldaro_nps_9), (MaterialButton) findCachedView(R.id.teldaro_nps_10));
    }

    @Override public Details getQuestionDetails() {
        return details;
    }

    @Override public void setQuestionDetails(Details details) {
        this.details = details;

        {
            final TextView textView = (TextView) findCachedView(R.id.teldaro_nps_start);
            Labels labels;
            // A null details or labels clears the text instead of throwing, and both captions are
            // handled this way.
            textView.setText(details == null || (labels = details.labels) == null ? null : labels.start);
        }

        {
            final TextView textView = (TextView) findCachedView(R.id.teldaro_nps_end);
            Labels labels1;
            textView.setText(details == null || (labels1 = details.labels) == null ? null : labels1.end);
        }

        invalidate();
        requestLayout();
    }

    @Override public String getThemeColor() {
        return themeColor;
    }

    @Override public void setThemeColor(String value) {
        themeColor = value;

        try {
            // Color.parseColor runs once per button, so a bad string throws on the first button
            // and leaves all eleven unchanged.
            for (final MaterialButton it : getButtons()) {
                it.setStrokeColor(ColorStateList.valueOf(Color.parseColor(value)));
            }
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }

        invalidate();
        requestLayout();
    }

    @Override public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_nps;
    }

    @Override public void setupView(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr,
                                    int defStyleRes) {
        for (final MaterialButton button : getButtons()) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    final int defaultValue = 0;
                    for (final MaterialButton it : getButtons()) {
                        // Disabling every button before reporting makes the first tap the only
                        // answer, and nothing here re-enables them.
                        it.setEnabled(false);
                    }

                    if (view instanceof MaterialButton) {
                        QuestionCallback callback = getQuestionCallback();
                        // With no callback the buttons stay disabled and no answer is sent. The
                        // button text must be a plain integer: a tap on a button reading "7" sends
                        // 7, while non-numeric text makes parseInt throw NumberFormatException.
                        // The callback must also be a SurveyView for the cast below.
                        if (callback != null) {
                            Integer score = Integer.parseInt(((MaterialButton) view).getText().toString());
                            ((SurveyView) callback).onResponse(score, getSeenAt());
                        }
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

    public static final int defaultValue = 0;
    public NpsView(Context context) {
        super(context);
    }

}
