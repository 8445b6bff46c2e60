package app.survey.question;

import com.teldaro.R;
import com.teldaro.internal.ui.views.SurveyView;


/**
 * Takes no arguments. Each invoke resolves teldaro_grey against the survey view's current
 * context.
 */
public final class ThemeColorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SurveyView $surveyView;

    public ThemeColorProvider(SurveyView $surveyViewHandler) {
        super(0);
        this.$surveyView = $surveyViewHandler;
    }

    @Override
    public Object invoke() {
        return androidx.core.content.ContextCompat.getColor(this.$surveyView.getContext(), R.color.teldaro_grey);
    }
}
