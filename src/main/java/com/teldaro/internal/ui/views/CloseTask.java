/*
 * Runnable that tells a survey listener, held only through a weak reference, that the survey
 * closed, passing a null question id to notifyRating. If the listener has already been collected
 * when the task runs, nothing is reported.
 */
package com.teldaro.internal.ui.views;

import app.survey.question.SurveyListener;
import survey.SurveyEvent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class CloseTask implements Runnable {

    public final WeakReference reference;

    @Override
    public final void run() {
        SurveyListener listener = (SurveyListener) this.reference.get();
        if (listener != null) {
            listener.notifyRating((Integer) null);
        }
        Intrinsics.checkParameterIsNotNull(SurveyEvent.FINISH_SURVEY_TO_SURVEY_CLOSED, "type");
    }

    public CloseTask(WeakReference reference) {
        this.reference = reference;
    }
}
