/*
 * Survey view that shows one page at a time in a frame container, with a row of page dots marking
 * the current question and a close button. showQuestions builds the dots; animateToPage then moves
 * the highlight and, after fading out any old page, shows the next one through addPage. Answers
 * arrive through onResponse, and the SurveyListener's return value picks the next page index. An
 * index outside the question list leads to the end card or, when there is none, to a close report.
 * The listener field is read on every path and may be null, in which case each report is skipped.
 */
package com.teldaro.internal.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.teldaro.R;
import com.teldaro.internal.network.responses.EndCard;
import com.teldaro.internal.network.responses.Question;

import network.repository.Repository;
import app.survey.question.BaseSurveyView;
import app.survey.question.FinishSurveyView;
import app.survey.question.QuestionCallback;
import app.survey.question.QuestionContainerView;
import app.survey.question.RevealSurveyRunnable;
import app.survey.question.SurveyListener;
import app.survey.question.ThemeColorProvider;
import survey.SurveyEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyView extends BaseSurveyView implements QuestionCallback {

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Sentinel page index. -1 is never among a list's indices, so passing it selects the end card,
     * or a close report, in addPage.
     */
    public final int noIndex = -1;
    /**
     * Index of the page last moved to; it is passed back to the listener with each answer.
     */
    public int questionIndex;
    public SurveyListener callback;
    /**
     * Color string parsed with Color.parseColor for highlighted dots. A string that fails to parse
     * is reported, and the dot keeps whatever tint it already had.
     */
    public String themeColor = getPrimaryColor();
    /**
     * Starts empty, so every index check fails until showQuestions supplies a list.
     */
    public List<Question> questions = kotlin.collections.CollectionsKt.emptyList();
    public EndCard endCard;

    /**
     * Holds one dot per question in question order, so dot i belongs to question i. The shown code
     * only appends to this list.
     */
    public List<ImageView> pageIcons = new ArrayList();

    /**
     * Page currently in the view container; the close button and onResponse act on it.
     */
    public View currentView;
    public HashMap viewCache;

    /**
     * Default dot color, computed by ThemeColorProvider on first use and reused afterwards.
     */
    public final kotlin.Lazy defaultPageIconColor$delegate = kotlin.LazyKt.lazy(new ThemeColorProvider(this));

    private final int getDefaultPageIconColor() {
        return ((Number) this.defaultPageIconColor$delegate.getValue()).intValue();
    }

    /**
     * Moves the highlight. For a valid question index, every dot is reset to the default color and
     * only the dot at that index gets the theme color. With 3 questions and index 2, dots 0 and 1
     * turn default and dot 2 is themed; for -1 or 3, no dot changes.
     */
    private final void setQuestionIndex(int index) {
        this.questionIndex = index;
        if (kotlin.collections.CollectionsKt.getIndices(this.questions).contains(index)) {
            Iterable icons = this.pageIcons;
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(icons, 10));
            for (Object item : icons) {
                ImageView icon = (ImageView) item;
                icon.setImageTintList(ColorStateList.valueOf(getDefaultPageIconColor()));
                results.add(kotlin.Unit.INSTANCE);
            }
            // A theme color that fails to parse, or a missing dot at this index, throws inside the
            // try and is reported. That dot stays in the default color.
            try {
                ((ImageView) this.pageIcons.get(index))
                        .setImageTintList(ColorStateList.valueOf(Color.parseColor(this.themeColor)));
            } catch (Exception e) {
                new Repository().reportThrowable(e, "");
            }
        }
    }

    /**
     * Stores the list and adds one dot per question to the page control container, counting
     * positions from 1 up to the list size; an empty list adds none. For 3 questions it adds three
     * dots, the first in the theme color and the others in the default color.
     */
    private final void setQuestions(List<Question> questions) {
        this.questions = questions;
        int questionCount = questions.size();
        if (1 <= questionCount) {
            int position = 1;
            while (true) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(getContext().getDrawable(R.drawable.teldaro_page_dot_icon));
                // The first dot is highlighted with the theme color.
                if (position == 1) {
                    // If the theme color fails to parse, the first dot keeps the drawable's own
                    // tint and the error is reported.
                    try {
                        icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(this.themeColor)));
                    } catch (Exception e) {
                        new Repository().reportThrowable(e, "");
                    }
                } else {
                    icon.setImageTintList(ColorStateList.valueOf(getDefaultPageIconColor()));
                }
                this.pageIcons.add(icon);
                ((LinearLayout) findViewCached(R.id.teldaro_page_control_container)).addView(icon);
                // Stops after the dot for the last position, so exactly questionCount dots are
                // added.
                if (position != questionCount) {
                    position++;
                } else {
                    break;
                }
            }
        }
        // Redraws and re-measures the view so the new dots appear.
        invalidate();
        requestLayout();
    }

    /**
     * Wires the close button. A tap disables it, and if a question page is showing, the listener
     * receives that page's question id through notifyRating, or null when the page holds no
     * question. When no question page is showing, the tap only disables the button.
     */
    @Override
    public void setupView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        ((MaterialButton) findViewCached(R.id.teldaro_close_button)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View button) {
                Intrinsics.checkExpressionValueIsNotNull(button, "button");
                button.setEnabled(false);
                View view = SurveyView.this.currentView;
                if (view instanceof QuestionContainerView) {
                    SurveyListener surveyCallback = SurveyView.this.getSurveyCallback();
                    if (surveyCallback != null) {
                        Question question = ((QuestionContainerView) view).getQuestion();
                        surveyCallback.notifyRating(question != null ? Integer.valueOf(question.id) : null);
                    }
                }
            }
        });
    }

    /**
     * Builds the page for questionIndex and adds it to the container. A valid index gives a
     * question page whose answers come back to this view; any other index gives the end card if
     * one exists. With neither, the listener gets notifyRating(null) and null is returned. A
     * question page reports notifyProgress with its question id. The end card hides the dots and
     * close button and schedules a close report one second later.
     */
    public final View addPage(int questionIndex, List<Question> questions, EndCard endCard) {

        final class Inner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

            Inner() {
                super(2);
            }

            View createPage(int questionIndex, EndCard endCard) {
                BaseSurveyView page;
                // The range check uses the questions passed in, not the stored list, so -1 or
                // size() falls through to the end card.
                if (kotlin.collections.CollectionsKt.getIndices(questions).contains(questionIndex)) {
                    Context context = SurveyView.this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    QuestionContainerView container = new QuestionContainerView(context);
                    container.setQuestionCallback(SurveyView.this);
                    container.setThemeColor(SurveyView.this.getThemeColor());
                    container.setQuestion(questions.get(questionIndex));
                    page = container;
                } else if (endCard == null) {
                    return null;
                } else {
                    Context context = SurveyView.this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    FinishSurveyView finishView = new FinishSurveyView(context);
                    finishView.setThemeColor(SurveyView.this.getThemeColor());
                    finishView.setEndCard(endCard);
                    page = finishView;
                }
                return page;
            }

            @Override
            public Object invoke(Object index, Object card) {
                return createPage(((Number) index).intValue(), (EndCard) card);
            }
        }

        View view;
        Inner pageFactory = new Inner();

        View newPage = pageFactory.createPage(questionIndex, endCard);
        if (newPage == null) {
            SurveyListener surveyListener = this.callback;
            if (surveyListener != null) {
                surveyListener.notifyRating((Integer) null);
            }
            return null;
        }
        ((FrameLayout) findViewCached(R.id.teldaro_view_container)).addView(newPage);
        this.currentView = newPage;
        if (newPage instanceof FinishSurveyView) {
            LinearLayout pageControls = (LinearLayout) findViewCached(R.id.teldaro_page_control_container);
            Intrinsics.checkExpressionValueIsNotNull(pageControls, "teldaro_page_control_container");
            pageControls.setVisibility(View.INVISIBLE);
            MaterialButton materialButton = (MaterialButton) findViewCached(R.id.teldaro_close_button);
            Intrinsics.checkExpressionValueIsNotNull(materialButton, "teldaro_close_button");
            materialButton.setVisibility(View.INVISIBLE);
            // Only a weak reference to the listener goes to the delayed task, so the task does not
            // keep the listener alive while it waits.
            WeakReference surveyCallback = new WeakReference(this.callback);
            Intrinsics.checkParameterIsNotNull(SurveyEvent.FINISH_SURVEY_TO_SURVEY_CLOSED, "type");
            view = newPage;
            // Handler() binds to the calling thread's Looper, so the close report runs on this
            // thread after 1000 ms.
            new Handler().postDelayed(new CloseTask(surveyCallback), 1000);
        } else {
            view = newPage;
            if (view instanceof QuestionContainerView) {
                Question question = ((QuestionContainerView) view).getQuestion();
                if (question != null) {
                    int questionId = question.id;
                    SurveyListener surveyListener = this.callback;
                    if (surveyListener != null) {
                        surveyListener.notifyProgress(questionId);
                    }
                }
            }
        }
        return view;
    }

    @Override
    public int getRootLayoutToInflate() {
        return R.layout.teldaro_view_survey;
    }

    public final SurveyListener getSurveyCallback() {
        return this.callback;
    }

    public final String getThemeColor() {
        return this.themeColor;
    }

    /**
     * Highlights the target dot first, then shows the target page. It adds the page directly when
     * there is no old page; otherwise it fades the old page out over 200 ms and then runs
     * RevealSurveyRunnable with the same index, lists and end card.
     */
    public final void animateToPage(int questionIndex, View oldPage, List<Question> questions, EndCard endCard) {
        setQuestionIndex(questionIndex);
        if (oldPage == null) {
            addPage(questionIndex, questions, endCard);
        } else {
            if (oldPage instanceof QuestionContainerView) {
                ((QuestionContainerView) oldPage).setQuestionCallback(null);
            }
            Runnable revealRunnable = new RevealSurveyRunnable(this, oldPage, questionIndex, questions, endCard);
            oldPage.animate().alpha(0.0f).setDuration(200).withEndAction(revealRunnable).start();
        }
    }

    /**
     * Hands the answer to the listener with the current page index and the question id, and the
     * listener's return value picks the next page. A null return, or no listener at all, uses
     * noIndex. For example, with 4 questions and an end card, null moves to the end card, while
     * any index from 0 to 3 moves to that question.
     */
    public void onResponse(Object response, long questionId) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        SurveyListener surveyListener = this.callback;
        Integer num = null;
        if (surveyListener != null) {
            num = surveyListener.submitAnswer(this.questionIndex, response, questionId);
        }
        Integer pageIndex = num;
        if (pageIndex == null) {
            animateToPage(this.noIndex, this.currentView, this.questions, this.endCard);
        } else {
            animateToPage(pageIndex.intValue(), this.currentView, this.questions, this.endCard);
        }
    }

    public final void setSurveyCallback(SurveyListener surveyListener) {
        this.callback = surveyListener;
    }

    public final void setThemeColor(String color) {
        Intrinsics.checkParameterIsNotNull(color, "<set-?>");
        this.themeColor = color;
    }

    /**
     * Starts a survey. The dots are built before animateToPage so setQuestionIndex has dots to
     * tint, and startingQuestionId is used directly as the page index. The end card is stored for
     * later moves from onResponse. On the first call currentView is still null, so the first page
     * appears without a fade.
     */
    public final void showQuestions(int startingQuestionId, List<Question> newQuestions, EndCard newEndCard) {
        Intrinsics.checkParameterIsNotNull(newQuestions, "questions");
        setQuestions(newQuestions);
        this.endCard = newEndCard;
        animateToPage(startingQuestionId, this.currentView, newQuestions, newEndCard);
    }

    /**
     * Looks up a child view by id once and keeps it in a lazily created map. A null lookup result
     * is stored, but it is looked up again on the next call because get returns null for it.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    /**
     * Field initializers, including the theme color read from getPrimaryColor, run only after the
     * base constructor returns.
     */
    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
