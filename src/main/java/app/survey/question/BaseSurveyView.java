/*
 * Abstract base for survey screens built on FrameLayout. Construction inflates the subclass's
 * layout into this view and then calls setupView so subclasses can wire up their children.
 * Subclasses supply the layout through getRootLayoutToInflate and may override setupView, whose
 * base version only checks the context. getPrimaryColor gives the primary color resource as text
 * that subclasses pass to Color.parseColor.
 */
package app.survey.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.teldaro.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSurveyView extends FrameLayout {
    public abstract int getRootLayoutToInflate();

    public void setupView(Context context, AttributeSet attributeSet, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public BaseSurveyView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Mask 14 sets bits 2, 4 and 8, so attributeSet, i and i2 all take their defaults of null,
        // 0 and 0.
        initView$default(this, context, null, 0, 0, 14, null);
    }

    public BaseSurveyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Mask 12 sets only bits 4 and 8, so the given attributeSet is kept and both ints default
        // to 0.
        initView$default(this, context, attributeSet, 0, 0, 12, null);
    }

    /**
     * Runs inside the superclass constructor, so the overrides it calls run before subclass field
     * initializers; a subclass themeColor field, for example, is still null here.
     */
    private void initView(Context context, AttributeSet attributeSet, int i, int i2) {
        inflate(context, getRootLayoutToInflate(), this);
        setupView(context, attributeSet, i, i2);
    }

    public static void initView$default(BaseSurveyView baseSurveyView, Context context, AttributeSet attributeSet, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            attributeSet = null;
        }
        if ((i3 & 4) != 0) {
            i = 0;
        }
        if ((i3 & 8) != 0) {
            i2 = 0;
        }
        baseSurveyView.initView(context, attributeSet, i, i2);
    }

    @SuppressLint({"ResourceType"})
    public final String getPrimaryColor() {
        // Reads a color resource with getString, which returns its text form, so callers get a
        // string they can parse rather than a packed int.
        String string = getResources().getString(R.color.teldaro_colorPrimary);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.color.teldaro_colorPrimary)");
        return string;
    }
}
