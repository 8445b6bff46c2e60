package app.survey.question;

import com.teldaro.R;
import com.teldaro.internal.ui.views.SurveyView;

import u.r.a.a;
import u.r.b.k;

/**
 * Takes no arguments. Each invoke resolves teldaro_grey against the survey view's current
 * context.
 */
public final class ThemeColorProvider extends k implements a {
    public final SurveyView $surveyView;

    public ThemeColorProvider(SurveyView $surveyViewHandler) {
        super(0);
        this.$surveyView = $surveyViewHandler;
    }

    @Override
    public Object invoke() {
        return i.i.b.a.b(this.$surveyView.getContext(), R.color.teldaro_grey);
    }
}
