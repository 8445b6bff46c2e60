package app.survey.base;

import android.content.Context;

import network.repository.ApiConfig;

import com.teldaro.internal.network.delayed.ErrorWorker;
import com.teldaro.internal.network.delayed.EventWorker;
import com.teldaro.internal.network.delayed.QueueableError;
import com.teldaro.internal.network.delayed.QueueableEvent;
import com.teldaro.internal.network.delayed.QueueableSurveyAnswer;
import com.teldaro.internal.network.delayed.QueueableSurveyHistory;
import com.teldaro.internal.network.delayed.QueueableVisitorAttribute;
import com.teldaro.internal.network.delayed.RequestMetadata;
import com.teldaro.internal.network.delayed.SurveyAnswerWorker;
import com.teldaro.internal.network.delayed.SurveyHistoryWorker;
import com.teldaro.internal.network.delayed.VisitorAttributeWorker;
import com.teldaro.internal.network.requests.RecordError;
import com.teldaro.internal.network.requests.RecordErrorDetails;

import e.l.a.o_2;
import e.l.a.y_2;

import i.h0.a;
import i.h0.c;
import i.h0.e_2;
import i.h0.n_2;
import i.h0.s_2;
import i.h0.t_2;
import i.h0.u_2;
import i.h0.x.s.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import u.h;
import u.o.g;
import u.r.b.j;

// Requests that failover here will be processed when internet connection is back up.
public final class DelayedRequestQueue {
    /**
     * Cap per work name on ENQUEUED or RUNNING work. It is checked before the new request is
     * added, so up to 26 can be pending right after enqueue.
     */
    public final int maxPendingWork = 25;
    public final String eventWorkName;
    public final String surveyAnswerWorkName;
    public final String surveyHistoryWorkName;
    public final String visitorAttributeWorkName;
    public final String errorWorkName;
    public final t_2 workManager;

    public DelayedRequestQueue(Context context, t_2 workManager) {
        j.f(context, "context");
        j.f(workManager, "workManager");
        this.workManager = workManager;
        // Each name is prefixed with the package name, so different apps' work never shares a
        // name. It serves as both the lookup key and the tag of new work.
        this.eventWorkName = context.getPackageName() + ".teldaRoEvents";
        this.surveyAnswerWorkName = context.getPackageName() + ".teldaRoSurveyAnswer";
        this.surveyHistoryWorkName = context.getPackageName() + ".teldaRoSurveyHistory";
        this.visitorAttributeWorkName = context.getPackageName() + ".teldaRoVisitorAttribute";
        this.errorWorkName = context.getPackageName() + ".teldaRoError";
    }

    /**
     * Enqueue a request as one-time work that runs once the device is connected.
     * If building or enqueuing that work fails, an error report is enqueued instead.
     *
     * @param queueableRequest The request to queue.
     * @return The id of the enqueued work request.
     */
    public final UUID enqueue(SurveyBase queueableRequest) {
        String errorSource;
        String dataKey;
        String json;
        UUID requestId;
        j.f(queueableRequest, "queueableRequest");
        // The name picked here decides which existing work counts toward the cap, and which tag
        // the new work gets.
        if (queueableRequest instanceof QueueableEvent) {
            errorSource = this.eventWorkName;
        } else if (queueableRequest instanceof QueueableSurveyAnswer) {
            errorSource = this.surveyAnswerWorkName;
        } else if (queueableRequest instanceof QueueableSurveyHistory) {
            errorSource = this.surveyHistoryWorkName;
        } else if (queueableRequest instanceof QueueableVisitorAttribute) {
            errorSource = this.visitorAttributeWorkName;
        } else if (queueableRequest instanceof QueueableError) {
            errorSource = this.errorWorkName;
        } else {
            // Any other SurveyBase subtype fails here, before any work is touched.
            throw new NoWhenBranchMatchedException();
        }
        int maxPending = this.maxPendingWork;
        Object workInfosResult;
        try {
            // Anything thrown while getting the list is passed on unchecked, so no error report is
            // queued for it.
            workInfosResult = this.workManager.f(errorSource).get();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        Iterable iterable = (List) workInfosResult;
        j.b(iterable, "workInfos");
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            s_2 workInfo = (s_2) next;
            j.b(workInfo, "it");
            s_2.a state = workInfo.b;
            // Only ENQUEUED or RUNNING work counts toward the cap; work in any other state is
            // ignored.
            if (state == s_2.a.ENQUEUED || state == s_2.a.RUNNING) {
                arrayList.add(next);
            }
        }
        // After sorting, index 0 holds the smallest f value, so cancelling starts from the front.
        List oldWorkInfos = g.v(arrayList, new WorkInfoComparator<>());
        // True only when more than maxPending are pending; abs is then the excess. Example: with
        // 28 pending, 25 - 28 = -3, so the first 3 in sorted order are cancelled.
        if (maxPending - oldWorkInfos.size() < 0) {
            int abs = Math.abs(maxPending - oldWorkInfos.size());
            for (int index = 0; index < abs; index++) {
                Object oldWorkInfo = oldWorkInfos.get(index);
                j.b(oldWorkInfo, "oldWorkInfos[index]");
                this.workManager.c(((s_2) oldWorkInfo).a_4);
            }
        }
        // Each type is serialized with an adapter for its own concrete class, so the JSON carries
        // that class's fields. This serialization sits outside the try, so a failure here reaches
        // the caller, not the error report path.
        if (queueableRequest instanceof QueueableEvent) {
            y_2.a moshiBuilder = new y_2.a();
            o_2 adapter = new y_2(moshiBuilder).a(QueueableEvent.class);
            j.b(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.e(queueableRequest);
        } else if (queueableRequest instanceof QueueableSurveyAnswer) {
            y_2.a moshiBuilder = new y_2.a();
            o_2 adapter = new y_2(moshiBuilder).a(QueueableSurveyAnswer.class);
            j.b(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.e(queueableRequest);
        } else if (queueableRequest instanceof QueueableSurveyHistory) {
            y_2.a moshiBuilder = new y_2.a();
            o_2 adapter = new y_2(moshiBuilder).a(QueueableSurveyHistory.class);
            j.b(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.e(queueableRequest);
        } else if (queueableRequest instanceof QueueableVisitorAttribute) {
            y_2.a moshiBuilder = new y_2.a();
            o_2 adapter = new y_2(moshiBuilder).a(QueueableVisitorAttribute.class);
            j.b(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.e(queueableRequest);
        } else if (queueableRequest instanceof QueueableError) {
            y_2.a moshiBuilder = new y_2.a();
            o_2 adapter = new y_2(moshiBuilder).a(QueueableError.class);
            j.b(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.e(queueableRequest);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Each type stores its JSON under its own key in the work's input data.
        if (queueableRequest instanceof QueueableEvent) {
            dataKey = "eventWorkData";
        } else if (queueableRequest instanceof QueueableSurveyAnswer) {
            dataKey = "surveyAnswerWorkData";
        } else if (queueableRequest instanceof QueueableSurveyHistory) {
            dataKey = "surveyHistoryWorkData";
        } else if (queueableRequest instanceof QueueableVisitorAttribute) {
            dataKey = "visitorAttributeWorkData";
        } else if (queueableRequest instanceof QueueableError) {
            dataKey = "errorWorkData";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // A failure from here until the work is enqueued is caught. The request is then dropped
        // and an error report is queued instead. Work cancelled above stays cancelled either way.
        try {
            h[] pairs = {new h(dataKey, json)};
            e_2.a dataBuilder = new e_2.a();
            for (int index = 0; index < pairs.length; index++) {
                h pair = pairs[index];
                dataBuilder.b((String) pair.a, pair.b);
            }
            e_2 inputData = dataBuilder.a();
            j.b(inputData, "dataBuilder.build()");
            if (queueableRequest instanceof QueueableEvent) {
                c.a constraintsBuilder = new c.a();
                // The work runs only while the device has a network connection.
                constraintsBuilder.a = n_2.CONNECTED;
                c constraints = new c(constraintsBuilder);
                j.b(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                u_2.a requestBuilder = (i.h0.o_2.a) new i.h0.o_2.a(EventWorker.class).a(errorSource);
                p_2 workSpec = requestBuilder.c;
                workSpec.j = constraints;
                workSpec.e_4 = inputData;
                // Retries back off exponentially from 10 seconds: about 10 s, 20 s, 40 s and so
                // on.
                u_2 built = ((i.h0.o_2.a) requestBuilder.c(a.EXPONENTIAL, 10L, TimeUnit.SECONDS)).b();
                j.b(built, "OneTimeWorkRequestBuilde…\n                .build()");
                u_2 request = (i.h0.o_2) built;
                this.workManager.d(request);
                // The caller gets the id of the work enqueued just now for this request.
                requestId = request.a;
                j.b(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableSurveyAnswer) {
                c.a constraintsBuilder = new c.a();
                constraintsBuilder.a = n_2.CONNECTED;
                c constraints = new c(constraintsBuilder);
                j.b(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                u_2.a requestBuilder = (i.h0.o_2.a) new i.h0.o_2.a(SurveyAnswerWorker.class).a(errorSource);
                p_2 workSpec = requestBuilder.c;
                workSpec.j = constraints;
                workSpec.e_4 = inputData;
                u_2 built = ((i.h0.o_2.a) requestBuilder.c(a.EXPONENTIAL, 10L, TimeUnit.SECONDS)).b();
                j.b(built, "OneTimeWorkRequestBuilde…\n                .build()");
                u_2 request = (i.h0.o_2) built;
                this.workManager.d(request);
                requestId = request.a;
                j.b(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableSurveyHistory) {
                c.a constraintsBuilder = new c.a();
                constraintsBuilder.a = n_2.CONNECTED;
                c constraints = new c(constraintsBuilder);
                j.b(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                u_2.a requestBuilder = (i.h0.o_2.a) new i.h0.o_2.a(SurveyHistoryWorker.class).a(errorSource);
                p_2 workSpec = requestBuilder.c;
                workSpec.j = constraints;
                workSpec.e_4 = inputData;
                u_2 built = ((i.h0.o_2.a) requestBuilder.c(a.EXPONENTIAL, 10L, TimeUnit.SECONDS)).b();
                j.b(built, "OneTimeWorkRequestBuilde…\n                .build()");
                u_2 request = (i.h0.o_2) built;
                this.workManager.d(request);
                requestId = request.a;
                j.b(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableVisitorAttribute) {
                c.a constraintsBuilder = new c.a();
                constraintsBuilder.a = n_2.CONNECTED;
                c constraints = new c(constraintsBuilder);
                j.b(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                u_2.a requestBuilder = (i.h0.o_2.a) new i.h0.o_2.a(VisitorAttributeWorker.class).a(errorSource);
                p_2 workSpec = requestBuilder.c;
                workSpec.j = constraints;
                workSpec.e_4 = inputData;
                u_2 built = ((i.h0.o_2.a) requestBuilder.c(a.EXPONENTIAL, 10L, TimeUnit.SECONDS)).b();
                j.b(built, "OneTimeWorkRequestBuilde…\n                .build()");
                u_2 request = (i.h0.o_2) built;
                this.workManager.d(request);
                requestId = request.a;
                j.b(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableError) {
                c.a constraintsBuilder = new c.a();
                constraintsBuilder.a = n_2.CONNECTED;
                c constraints = new c(constraintsBuilder);
                j.b(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                u_2.a requestBuilder = (i.h0.o_2.a) new i.h0.o_2.a(ErrorWorker.class).a(errorSource);
                p_2 workSpec = requestBuilder.c;
                workSpec.j = constraints;
                workSpec.e_4 = inputData;
                u_2 built = ((i.h0.o_2.a) requestBuilder.c(a.EXPONENTIAL, 10L, TimeUnit.SECONDS)).b();
                j.b(built, "OneTimeWorkRequestBuilde…\n                .build()");
                u_2 request = (i.h0.o_2) built;
                this.workManager.d(request);
                requestId = request.a;
                j.b(requestId, "request.id");
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            // The message names the data key and the JSON length. Example: "eventWorkData (812
            // bytes), original request dropped. Error: " followed by the exception message.
            String message = dataKey + " (" + json.length() + " bytes), original request dropped. Error: " + e.getMessage();
            StackTraceElement[] stackTrace = e.getStackTrace();
            j.b(stackTrace, "e.stackTrace");
            String arrays = Arrays.toString(stackTrace);
            j.b(arrays, "java.util.Arrays.toString(this)");
            RecordErrorDetails recordErrorDetails = new RecordErrorDetails(message, arrays, null, null, 12, null);
            RequestMetadata requestMetaData;
            if (queueableRequest instanceof QueueableEvent) {
                // For visitor attributes the metadata is read from field c; all other types use
                // field b.
                requestMetaData = ((QueueableEvent) queueableRequest).b;
            } else if (queueableRequest instanceof QueueableSurveyAnswer) {
                requestMetaData = ((QueueableSurveyAnswer) queueableRequest).b;
            } else if (queueableRequest instanceof QueueableSurveyHistory) {
                requestMetaData = ((QueueableSurveyHistory) queueableRequest).b;
            } else if (queueableRequest instanceof QueueableVisitorAttribute) {
                requestMetaData = ((QueueableVisitorAttribute) queueableRequest).c;
            } else if (queueableRequest instanceof QueueableError) {
                requestMetaData = ((QueueableError) queueableRequest).b;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The error report reuses the failed request's metadata, so it carries that request's
            // d and c values.
            String failedRequestId = requestMetaData.d;
            String url = requestMetaData.c;
            String deviceInfo = ApiConfig.deviceInfo.toString();
            RecordError recordError = new RecordError(failedRequestId, url, deviceInfo, recordErrorDetails, null, 16, null);
            // The error report always goes to ErrorWorker under errorWorkName, whatever the
            // original type was. It skips the pending cap check.
            QueueableError queueableError = new QueueableError(recordError, requestMetaData);
            y_2.a moshiBuilder = new y_2.a();
            o_2 errorAdapter = new y_2(moshiBuilder).a(QueueableError.class);
            j.b(errorAdapter, "moshi.adapter<T>(T::class.java)");
            String errorJson = errorAdapter.e(queueableError);
            h[] errorPairs = {new h("errorWorkData", errorJson)};
            e_2.a errorDataBuilder = new e_2.a();
            for (int index = 0; index < errorPairs.length; index++) {
                h pair = errorPairs[index];
                errorDataBuilder.b((String) pair.a, pair.b);
            }
            e_2 errorData = errorDataBuilder.a();
            j.b(errorData, "dataBuilder.build()");
            String errorTag = this.errorWorkName;
            c.a constraintsBuilder = new c.a();
            constraintsBuilder.a = n_2.CONNECTED;
            c constraints = new c(constraintsBuilder);
            j.b(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
            u_2.a requestBuilder = (i.h0.o_2.a) new i.h0.o_2.a(ErrorWorker.class).a(errorTag);
            p_2 workSpec = requestBuilder.c;
            workSpec.j = constraints;
            workSpec.e_4 = errorData;
            u_2 built = ((i.h0.o_2.a) requestBuilder.c(a.EXPONENTIAL, 10L, TimeUnit.SECONDS)).b();
            j.b(built, "OneTimeWorkRequestBuilde…\n                .build()");
            u_2 request = (i.h0.o_2) built;
            // A failure from here on is not caught and reaches the caller.
            this.workManager.d(request);
            // When the fallback path runs, the id returned belongs to the error report, not the
            // original request.
            requestId = request.a;
            j.b(requestId, "request.id");
        }
        return requestId;
    }

    // Rethrows checked exceptions from the work info future without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
