/*
 * Deferred step that replaces a loading indicator with survey content. When run, it hides the
 * loading view, has the survey view add the page at the given index from the item list and end
 * card, and then fades the survey view in.
 */
package app.survey.question;

import android.view.View;

import com.teldaro.internal.network.responses.EndCard;
import com.teldaro.internal.ui.views.SurveyView;

import java.util.List;

public final class RevealSurveyRunnable implements Runnable {
    public final EndCard $endCard;
    public final View $loadingView;
    public final List $items;
    public final int $index;
    public final SurveyView $surveyView;

    public RevealSurveyRunnable(SurveyView $surveyViewHandler, View $loadingViewHandler, int $indexHandler, List $itemsHandler, EndCard $endCardHandler) {
        this.$surveyView = $surveyViewHandler;
        this.$loadingView = $loadingViewHandler;
        this.$index = $indexHandler;
        this.$items = $itemsHandler;
        this.$endCard = $endCardHandler;
    }

    @Override
    public final void run() {
        this.$loadingView.setVisibility(View.GONE);
        SurveyView surveyView = this.$surveyView;
        int index = this.$index;
        surveyView.addPage(index, this.$items, this.$endCard);
        // Alpha is set to 0 before the view becomes visible, so it never appears at full opacity.
        // With a 200 ms delay and a 200 ms fade, it is fully shown 400 ms after run.
        this.$surveyView.setAlpha(0.0f);
        this.$surveyView.setVisibility(View.VISIBLE);
        this.$surveyView.animate().alpha(1.0f).setDuration(200L).setStartDelay(200L).start();
    }
}
