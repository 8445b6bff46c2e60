/*
 * Multi-select question. setQuestionDetails labels the submit button, adds one checkbox row per
 * option tagged with the option id, and arms the button. Pressing the button disables every row
 * and the button itself, builds an ordered map from option id to checked state, and sends it with
 * getSeenAt to the question callback. Rows take the theme color that is current when they are
 * created, and setThemeColor only retints the submit button. The color must therefore be set
 * before the details for the rows to match.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import network.repository.Repository;

import com.google.android.material.button.MaterialButton;
import com.teldaro.R;
import com.teldaro.internal.network.responses.Details;
import com.teldaro.internal.network.responses.Option;
import com.teldaro.internal.network.responses.Properties;
import com.teldaro.internal.ui.views.SurveyView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectView extends BaseQuestionView {
    public Details questionDetails;
    public HashMap _$_findViewCache;

    @Override
    public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_multiselect;
    }

    @Override
    public void setQuestionDetails(Details value) {
        this.questionDetails = value;
        MaterialButton teldaro_multiselect_question_button = (MaterialButton) _$_findCachedViewById(R.id.teldaro_multiselect_question_button);
        Intrinsics.checkExpressionValueIsNotNull(teldaro_multiselect_question_button, "teldaro_multiselect_question_button");
        // Reads back the field that was just assigned, so this is the same object as value.
        Details questionDetails = getQuestionDetails();
        Properties properties;
        String str;
        // If the details, the properties or the text is missing, the label falls back to Next.
        if (questionDetails == null || (properties = questionDetails.properties) == null || (str = properties.text) == null) {
            str = "Next";
        }
        teldaro_multiselect_question_button.setText(str);
        // Rows are appended without clearing the container, so a second call adds a second set
        // next to the first.
        if (value != null) {
            Iterable<Option> options = value.options;
            if (options != null) {
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                // The submit listener is installed once per option, each time replacing the
                // previous, identical one. With no options the button gets no listener at all.
                for (Option pair : options) {
                    Context context = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    MultiselectView checkboxView = new MultiselectView(context);
                    // Copies the color at this moment; a later setThemeColor does not reach rows
                    // that already exist.
                    checkboxView.setThemeColor(getThemeColor());
                    checkboxView.setText(pair.text);
                    // The submit handler reads this Integer id tag back to key the response map.
                    checkboxView.setTag(Integer.valueOf(pair.id));
                    ((LinearLayout) _$_findCachedViewById(R.id.teldaro_multiselect_checkboxes_container)).addView(checkboxView);
                    ((MaterialButton) _$_findCachedViewById(R.id.teldaro_multiselect_question_button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View button) {
                            LinearLayout teldaro_multiselect_checkboxes_container = (LinearLayout) MultiSelectView.this._$_findCachedViewById(R.id.teldaro_multiselect_checkboxes_container);
                            Intrinsics.checkExpressionValueIsNotNull(teldaro_multiselect_checkboxes_container, "teldaro_multiselect_checkboxes_container");
                            Intrinsics.checkParameterIsNotNull(teldaro_multiselect_checkboxes_container, "$this$children");
                            Iterable children = kotlin.sequences.SequencesKt.asIterable(androidx.core.view.ViewGroupKt.getChildren(teldaro_multiselect_checkboxes_container));
                            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
                            // Disabling the rows and then the button makes the answer final. The
                            // handler runs to completion even when there is no callback.
                            for (View child : (Iterable<View>) children) {
                                if (child instanceof MultiselectView) {
                                    ((MultiselectView) child).setCheckboxEnabled(false);
                                }
                                arrayList.add(kotlin.Unit.INSTANCE);
                            }
                            Intrinsics.checkExpressionValueIsNotNull(button, "button");
                            button.setEnabled(false);
                            // LinkedHashMap keeps row order. A duplicate option id keeps its first
                            // position but takes the later row's checked state.
                            Map<Integer, Boolean> responseMap = new LinkedHashMap<>();
                            LinearLayout teldaro_multiselect_checkboxes_container2 = (LinearLayout) MultiSelectView.this._$_findCachedViewById(R.id.teldaro_multiselect_checkboxes_container);
                            Intrinsics.checkExpressionValueIsNotNull(teldaro_multiselect_checkboxes_container2, "teldaro_multiselect_checkboxes_container");
                            // The loop runs i from 0 through count inclusive. getChildAt returns
                            // null for index count, and the instanceof check then skips that step;
                            // with three rows, i takes 0, 1, 2 and 3.
                            int count = teldaro_multiselect_checkboxes_container2.getChildCount();
                            if (count >= 0) {
                                int i = 0;
                                while (true) {
                                    View view = ((LinearLayout) MultiSelectView.this._$_findCachedViewById(R.id.teldaro_multiselect_checkboxes_container)).getChildAt(i);
                                    if (!(view instanceof MultiselectView)) {
                                        view = null;
                                    }
                                    MultiselectView multiselectView = (MultiselectView) view;
                                    if (multiselectView != null) {
                                        Object tag = multiselectView.getTag();
                                        // A row whose tag is not an Integer is left out of the
                                        // map.
                                        if (!(tag instanceof Integer)) {
                                            tag = null;
                                        }
                                        Integer questionId = (Integer) tag;
                                        if (questionId != null) {
                                            CheckBox checkBox = (CheckBox) multiselectView.findCachedView(R.id.teldaro_multiselect_checkbox);
                                            Intrinsics.checkExpressionValueIsNotNull(checkBox, "teldaro_multiselect_checkbox");
                                            // For example, options 7 and 9 with only 9 ticked give
                                            // {7=false, 9=true}.
                                            responseMap.put(questionId, checkBox.isChecked());
                                        }
                                    }
                                    if (i == count) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                            // With a null callback the map is built but never sent.
                            QuestionCallback callback = MultiSelectView.this.getQuestionCallback();
                            if (callback != null) {
                                long seenAt = MultiSelectView.this.getSeenAt();
                                ((SurveyView) callback).onResponse(responseMap, seenAt);
                            }
                        }
                    });
                    arrayList.add(kotlin.Unit.INSTANCE);
                }
            }
        }
        invalidate();
        requestLayout();
    }

    /**
     * Assigned after the base constructor, like the theme fields of the other views.
     */
    public String themeColor = getPrimaryColor();

    @Override
    public Details getQuestionDetails() {
        return this.questionDetails;
    }

    public MultiSelectView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public String getThemeColor() {
        return this.themeColor;
    }

    @Override
    public void setThemeColor(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.themeColor = value;
        // Only the submit button's background is tinted. An unparseable value is reported and the
        // button keeps its tint, but the field still changes.
        try {
            MaterialButton teldaro_multiselect_question_button = (MaterialButton) _$_findCachedViewById(R.id.teldaro_multiselect_question_button);
            Intrinsics.checkExpressionValueIsNotNull(teldaro_multiselect_question_button, "teldaro_multiselect_question_button");
            teldaro_multiselect_question_button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(value)));
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }
        invalidate();
        requestLayout();
    }

    /**
     * Same per-id lookup cache as the other views; a cached null is looked up again.
     */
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
