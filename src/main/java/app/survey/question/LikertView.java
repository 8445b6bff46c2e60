/*
 * Five-point scale question. setupView wires the five buttons so that a tap disables all of them
 * and reports the tapped button's number, with getSeenAt, to the question callback.
 * setQuestionDetails fills the start and end labels from the details, and setThemeColor sets every
 * button's stroke to the parsed color. Buttons are found by id through a lookup cache built on
 * first use, and each setter requests a redraw and relayout afterwards.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import network.repository.Repository;

import com.google.android.material.button.MaterialButton;
import com.teldaro.R;
import com.teldaro.internal.network.responses.Details;
import com.teldaro.internal.network.responses.Labels;
import com.teldaro.internal.ui.views.SurveyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LikertView extends BaseQuestionView {
    public Details questionDetails;
    public HashMap _$_findViewCache;

    /**
     * Called from the base constructor, before themeColor is assigned. The lookup cache created
     * here survives, because its field has no initializer that would overwrite it.
     */
    @Override
    public void setupView(Context context, AttributeSet attrs, int defSize, int defRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Iterable<MaterialButton> likertButtons = getLikertButtons();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(likertButtons, 10));
        for (MaterialButton button : likertButtons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View buttonView) {
                    Iterable<MaterialButton> likertButtons = LikertView.this.getLikertButtons();
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(likertButtons, 10));
                    for (MaterialButton it : likertButtons) {
                        // Disabling every button, the tapped one included, stops a second tap from
                        // sending another answer. This happens even when no callback is set.
                        it.setEnabled(false);
                        arrayList.add(kotlin.Unit.INSTANCE);
                    }
                    if (buttonView instanceof MaterialButton) {
                        // The callback must be a SurveyView, because the response is delivered
                        // through a cast to that class. A null callback drops the answer.
                        QuestionCallback callback = LikertView.this.getQuestionCallback();
                        if (callback != null) {
                            // The answer is the button's label parsed as an integer, so a button
                            // labelled 4 reports 4. A label that is not a whole number makes
                            // parseInt throw.
                            Integer value = Integer.parseInt(((MaterialButton) buttonView).getText().toString());
                            long seenAt = LikertView.this.getSeenAt();
                            ((SurveyView) callback).onResponse(value, seenAt);
                        }
                    }
                }
            });
            arrayList.add(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Assigned after setupView has already run in the super constructor.
     */
    public String themeColor = getPrimaryColor();

    /**
     * Builds a new list on each call, in fixed order from teldaro_likert_1 first to
     * teldaro_likert_5 last.
     */
    public final List<MaterialButton> getLikertButtons() {
        return kotlin.collections.CollectionsKt.listOf(new MaterialButton[]{(MaterialButton) _$_findCachedViewById(R.id.teldaro_likert_1),
                (MaterialButton) _$_findCachedViewById(R.id.teldaro_likert_2), (MaterialButton) _$_findCachedViewById(R.id.teldaro_likert_3),
                (MaterialButton) _$_findCachedViewById(R.id.teldaro_likert_4), (MaterialButton) _$_findCachedViewById(R.id.teldaro_likert_5)});
    }

    @Override
    public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_likert;
    }

    public LikertView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Details getQuestionDetails() {
        return this.questionDetails;
    }

    @Override
    public String getThemeColor() {
        return this.themeColor;
    }

    /**
     * Null details or null labels leave both end labels empty. Start and end are read separately,
     * so one can be set while the other is blank.
     */
    @Override
    public void setQuestionDetails(Details value) {
        this.questionDetails = value;
        TextView textView = (TextView) _$_findCachedViewById(R.id.teldaro_likert_start);
        Intrinsics.checkExpressionValueIsNotNull(textView, "teldaro_likert_start");
        Labels labels;
        String start;
        if (value != null && (labels = value.labels) != null) {
            start = labels.start;
        } else {
            start = null;
        }
        textView.setText(start);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.teldaro_likert_end);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "teldaro_likert_end");
        String end = null;
        if (value != null) {
            Labels endLabels = value.labels;
            if (endLabels != null) {
                end = endLabels.end;
            }
        }
        textView2.setText(end);
        invalidate();
        requestLayout();
    }

    @Override
    public void setThemeColor(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.themeColor = value;
        // The color is parsed once per button. An invalid string throws on the first button, so no
        // stroke changes; the error is reported and the field still keeps the new value.
        try {
            Iterable<MaterialButton> buttons = getLikertButtons();
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(buttons, 10));
            for (MaterialButton materialButton : buttons) {
                materialButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor(value)));
                arrayList.add(kotlin.Unit.INSTANCE);
            }
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }
        invalidate();
        requestLayout();
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
