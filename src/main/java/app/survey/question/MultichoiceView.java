/*
 * Single answer button for a choice question, inflated from teldaro_view_multichoice_button. Text,
 * enabled state, tag, click listener and theme color are all forwarded to the inner MaterialButton
 * rather than kept on this view. Each access goes through findCachedView, so the button is looked
 * up by id once and then reused.
 */
package app.survey.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.teldaro.R;

import java.util.HashMap;

import network.repository.Repository;

public final class MultichoiceView extends BaseSurveyView {

    public String text;
    public HashMap<Integer, View> viewCache;
    public String themeColor = getPrimaryColor();

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String value) {
        themeColor = value;

        // If Color.parseColor rejects the string or the button is missing, the exception lands in
        // the catch and goes to reportThrowable. themeColor is still stored and the redraw below
        // still runs.
        try {
            ((MaterialButton) findCachedView(R.id.teldaro_multichoice_button)).setStrokeColor(ColorStateList.valueOf(Color.parseColor(value)));
        } catch (Exception e) {
            new Repository().reportThrowable(e, "");
        }

        invalidate();
        requestLayout();
    }

    @Override public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_multichoice_button;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        ((MaterialButton) findCachedView(R.id.teldaro_multichoice_button)).setText(text);
        invalidate();
        requestLayout();
    }

    public boolean getButtonEnabled() {
        final MaterialButton button = (MaterialButton) findCachedView(R.id.teldaro_multichoice_button);
        return button.isEnabled();
    }

    public void setButtonEnabled(boolean enabled) {
        final MaterialButton button = (MaterialButton) findCachedView(R.id.teldaro_multichoice_button);
        button.setEnabled(enabled);
    }

    /**
     * The tag goes onto the inner button, so a listener set through setOnClickListener sees it on
     * the clicked view it receives. getTag on this view itself stays unchanged.
     */
    @Override public void setTag(Object tag) {
        final MaterialButton button = (MaterialButton) findCachedView(R.id.teldaro_multichoice_button);
        button.setTag(tag);
    }

    @Override public void setOnClickListener(View.OnClickListener l) {
        ((MaterialButton) findCachedView(R.id.teldaro_multichoice_button)).setOnClickListener(l);
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result from findViewById is stored too, but only non-null hits skip the lookup,
        // so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public MultichoiceView(Context context) {
        super(context);
    }

}
