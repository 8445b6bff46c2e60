/*
 * Single checkbox option for a multi-select question, inflated from teldaro_multiselect_checkbox.
 * Text, enabled state and theme color are applied to the inner CheckBox, which is found by id once
 * through findCachedView and then reused. setThemeColor tints the check mark and, when the
 * checkbox background is a GradientDrawable, also draws its outline in the same color.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.teldaro.R;

import java.util.HashMap;

import network.repository.Repository;

public final class MultiselectView extends BaseSurveyView {

    public String text;
    public HashMap<Integer, View> viewCache;
    public String themeColor = getPrimaryColor();

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String value) {
        themeColor = value;

        // Both steps share one try, so if parsing fails at the tint step the outline is not
        // touched either. The exception goes to reportThrowable and the redraw still runs.
        try {
            {
                final CheckBox checkBox = (CheckBox) findCachedView(R.id.teldaro_multiselect_checkbox);
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(value)));
            }

            {
                final CheckBox checkBox = (CheckBox) findCachedView(R.id.teldaro_multiselect_checkbox);
                final Drawable background = checkBox.getBackground();
                // Any other background type is left unstyled, and only the tint above applies.
                final GradientDrawable drawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;

                if (drawable != null) {
                    // The stroke width is 2 pixels, because GradientDrawable.setStroke takes
                    // pixels, not dp.
                    drawable.setStroke(2, Color.parseColor(value));
                }
            }
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }

        invalidate();
        requestLayout();
    }

    @Override public int getRootLayoutToInflate() {
        return R.layout.teldaro_multiselect_checkbox;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;

        {
            final CheckBox checkBox = (CheckBox) findCachedView(R.id.teldaro_multiselect_checkbox);
            checkBox.setText(text);
        }

        invalidate();
        requestLayout();
    }

    public boolean getCheckboxEnabled() {
        final CheckBox checkBox = (CheckBox) findCachedView(R.id.teldaro_multiselect_checkbox);
        return checkBox.isEnabled();
    }

    public void setCheckboxEnabled(boolean enabled) {
        final CheckBox checkBox = (CheckBox) findCachedView(R.id.teldaro_multiselect_checkbox);
        checkBox.setEnabled(enabled);
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Null lookups are stored but not trusted, so a missing id triggers findViewById again on
        // each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public MultiselectView(Context context) {
        super(context);
    }

}
