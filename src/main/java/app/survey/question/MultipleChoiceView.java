/*
 * Single-choice question. setQuestionDetails adds one choice row per option, tags each row with a
 * one-entry map from option id to option value, and gives it a click listener. A click disables
 * every row in the container and sends the clicked row's tag map, with getSeenAt, to the question
 * callback. Each row takes the theme color that getThemeColor returns at the moment the row is
 * built.
 */
package app.survey.question;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.teldaro.R;
import com.teldaro.internal.network.responses.Details;
import com.teldaro.internal.network.responses.Option;
import com.teldaro.internal.ui.views.SurveyView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MultipleChoiceView extends BaseQuestionView {
    public HashMap _$_findViewCache;

    @Override
    public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_multichoice;
    }

    @Override
    public void setQuestionDetails(Details value) {
        this.questionDetails = value;
        // Null details or a null option list add nothing. Otherwise rows are appended without
        // clearing earlier ones.
        if (value != null) {
            Iterable<Option> options = value.options;
            if (options != null) {
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                for (Option pair : options) {
                    Context context = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    MultichoiceView choiceView = new MultichoiceView(context);
                    choiceView.setThemeColor(getThemeColor());
                    choiceView.setText(pair.text);
                    // A singleton map keeps the option's id and value together; for example,
                    // option id 4 becomes a map holding only 4 mapped to that option's value. The
                    // map cannot be modified.
                    Map singletonMap = Collections.singletonMap(pair.id, pair.value);
                    Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
                    choiceView.setTag(singletonMap);
                    choiceView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View buttonView) {
                            LinearLayout teldaro_multichoice_buttons_container = (LinearLayout) MultipleChoiceView.this._$_findCachedViewById(R.id.teldaro_multichoice_buttons_container);
                            Intrinsics.checkExpressionValueIsNotNull(teldaro_multichoice_buttons_container, "teldaro_multichoice_buttons_container");
                            Intrinsics.checkParameterIsNotNull(teldaro_multichoice_buttons_container, "$this$children");
                            Iterable children = kotlin.sequences.SequencesKt.asIterable(androidx.core.view.ViewGroupKt.getChildren(teldaro_multichoice_buttons_container));
                            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
                            for (View child : (Iterable<View>) children) {
                                // Every row, the clicked one included, is disabled so only one
                                // answer goes out. This happens even when the callback is null.
                                if (child instanceof MultichoiceView) {
                                    ((MultichoiceView) child).setButtonEnabled(false);
                                }
                                arrayList.add(kotlin.Unit.INSTANCE);
                            }
                            QuestionCallback callback = MultipleChoiceView.this.getQuestionCallback();
                            if (callback != null) {
                                Intrinsics.checkExpressionValueIsNotNull(buttonView, "buttonView");
                                // The tag is the singleton map set when the row was built, so the
                                // callback receives the id and value rather than the row's text.
                                Object tag = buttonView.getTag();
                                Intrinsics.checkExpressionValueIsNotNull(tag, "buttonView.tag");
                                long seenAt = MultipleChoiceView.this.getSeenAt();
                                ((SurveyView) callback).onResponse(tag, seenAt);
                            }
                        }
                    });
                    ((LinearLayout) _$_findCachedViewById(R.id.teldaro_multichoice_buttons_container)).addView(choiceView);
                    arrayList.add(kotlin.Unit.INSTANCE);
                }
            }
        }
        invalidate();
        requestLayout();
    }

    /**
     * Assigned by setQuestionDetails and null until that is called.
     */
    public Details questionDetails;

    public MultipleChoiceView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Details getQuestionDetails() {
        return this.questionDetails;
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
