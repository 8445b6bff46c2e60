/*
 * Shows the closing card of a survey. setEndCard copies the card's title and optional subtitle
 * into the inflated layout, and setThemeColor tints the icon. Both setters find children through
 * _$_findCachedViewById, which remembers findViewById results by id in a map it creates on first
 * use. The theme color starts as the primary color string, and any later value is stored even when
 * it cannot be parsed.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import network.repository.Repository;

import com.teldaro.R;
import com.teldaro.internal.network.responses.EndCard;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FinishSurveyView extends BaseSurveyView {
    public HashMap _$_findViewCache;
    public EndCard endCard;
    /**
     * Assigned only after BaseSurveyView's constructor has already inflated the layout and called
     * setupView.
     */
    public String themeColor = getPrimaryColor();

    @Override
    public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_finish_survey;
    }

    @Override
    public void setupView(Context context, AttributeSet attrs, int defSize, int defRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FinishSurveyView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final EndCard getEndCard() {
        return this.endCard;
    }

    public final String getThemeColor() {
        return this.themeColor;
    }

    /**
     * A null card clears the title and hides the subtitle, because both reads fall back to null.
     */
    public final void setEndCard(EndCard value) {
        this.endCard = value;
        TextView textView = (TextView) _$_findCachedViewById(R.id.teldaro_finish_survey_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "teldaro_finish_survey_title");
        textView.setText(value != null ? value.title : null);
        String subtitle = value != null ? value.subtitle : null;
        // A present subtitle is shown. A missing one is cleared and set to GONE, so it takes no
        // space; INVISIBLE would keep its height.
        if (subtitle != null) {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.teldaro_finish_survey_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "teldaro_finish_survey_subtitle");
            textView2.setText(subtitle);
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.teldaro_finish_survey_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "teldaro_finish_survey_subtitle");
            textView3.setVisibility(View.VISIBLE);
        } else {
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.teldaro_finish_survey_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "teldaro_finish_survey_subtitle");
            textView4.setText(null);
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.teldaro_finish_survey_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "teldaro_finish_survey_subtitle");
            textView5.setVisibility(View.GONE);
        }
    }

    public final void setThemeColor(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.themeColor = value;
        try {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.teldaro_finish_survey_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "teldaro_finish_survey_icon");
            imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(value)));
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }
        // Asks for a redraw and a new layout pass after the tint change.
        invalidate();
        requestLayout();
    }

    /**
     * Remembers view lookups by id so that repeated setter calls do not search the view tree
     * again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id that was not found earlier is looked up again
        // on the next call.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
