/*
 * Sends requests through WorkManager as one-time work that runs only while the device has a
 * network connection. enqueue derives a per-type tag from the request's class and finds the
 * ENQUEUED or RUNNING works that carry it. If there are more than maxPendingWork of them, it
 * cancels the surplus, picking those with the fewest run attempts. It then serializes the request
 * to JSON with Moshi, stores it in the work input Data under a per-type key, and enqueues a
 * request for the matching worker with exponential backoff. If building the Data or enqueuing
 * throws, it enqueues an ErrorWorker request that carries a QueueableError describing the failure
 * and returns that request's id instead.
 */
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

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

// Requests that failover here will be processed when internet connection is back up.
public final class DelayedRequestQueue {
    /**
     * Cap on ENQUEUED or RUNNING works per tag, checked in enqueue before each new request is
     * added.
     */
    public final int maxPendingWork = 25;
    /**
     * Each work name below serves as the WorkManager tag for one request type, so the pending-work
     * lookup and the cancellations stay within that type.
     */
    public final String eventWorkName;
    public final String surveyAnswerWorkName;
    public final String surveyHistoryWorkName;
    public final String visitorAttributeWorkName;
    public final String errorWorkName;
    /**
     * Shared by every lookup, cancellation and enqueue in this class.
     */
    public final WorkManager workManager;

    /**
     * The package name prefix keeps the tags of different apps using this code apart, for example
     * "com.example.app.teldaRoEvents".
     */
    public DelayedRequestQueue(Context context, WorkManager workManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workManager, "workManager");
        this.workManager = workManager;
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
        // errorSource holds the tag for the request's type, dataKey holds its Data key, and json
        // holds its serialized form; each is chosen by the same instanceof chain order.
        String errorSource;
        String dataKey;
        String json;
        UUID requestId;
        Intrinsics.checkParameterIsNotNull(queueableRequest, "queueableRequest");
        // An unsupported subtype of SurveyBase throws NoWhenBranchMatchedException here, before
        // any work is queried or cancelled.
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
            throw new NoWhenBranchMatchedException();
        }
        // The next two lines block the calling thread until WorkManager's future yields the tagged
        // works, so enqueue should not run on the main thread.
        int maxPending = this.maxPendingWork;
        Object workInfosResult;
        try {
            // Any exception from get(), such as ExecutionException or InterruptedException,
            // propagates unchanged through rethrow instead of being wrapped.
            workInfosResult = this.workManager.getWorkInfosByTag(errorSource).get();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        Iterable iterable = (List) workInfosResult;
        Intrinsics.checkExpressionValueIsNotNull(iterable, "workInfos");
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            WorkInfo workInfo = (WorkInfo) next;
            Intrinsics.checkExpressionValueIsNotNull(workInfo, "it");
            WorkInfo.State state = workInfo.getState();
            // Only ENQUEUED and RUNNING works count toward the cap; SUCCEEDED, FAILED, CANCELLED
            // and BLOCKED works are ignored.
            if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                arrayList.add(next);
            }
        }
        // Sorts ascending by run attempt count, so works that have been attempted least come first
        // and are the ones cancelled below.
        List oldWorkInfos = kotlin.collections.CollectionsKt.sortedWith(arrayList, new WorkInfoComparator<>());
        // Example: with 27 pending works, 25 - 27 = -2, so abs is 2 and the first two works in
        // sorted order are cancelled, leaving 25 earlier works. With 25 or fewer pending works,
        // nothing is cancelled.
        if (maxPending - oldWorkInfos.size() < 0) {
            int abs = Math.abs(maxPending - oldWorkInfos.size());
            for (int index = 0; index < abs; index++) {
                Object oldWorkInfo = oldWorkInfos.get(index);
                Intrinsics.checkExpressionValueIsNotNull(oldWorkInfo, "oldWorkInfos[index]");
                this.workManager.cancelWorkById(((WorkInfo) oldWorkInfo).getId());
            }
        }
        // Each branch builds a new Moshi instance with KotlinJsonAdapterFactory and an adapter for
        // the concrete class, so the JSON reflects the subtype's own properties. An exception
        // thrown here is outside the try below and propagates to the caller.
        if (queueableRequest instanceof QueueableEvent) {
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            JsonAdapter adapter = moshiBuilder.add(new KotlinJsonAdapterFactory()).build().adapter(QueueableEvent.class);
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.toJson(queueableRequest);
        } else if (queueableRequest instanceof QueueableSurveyAnswer) {
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            JsonAdapter adapter = moshiBuilder.add(new KotlinJsonAdapterFactory()).build().adapter(QueueableSurveyAnswer.class);
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.toJson(queueableRequest);
        } else if (queueableRequest instanceof QueueableSurveyHistory) {
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            JsonAdapter adapter = moshiBuilder.add(new KotlinJsonAdapterFactory()).build().adapter(QueueableSurveyHistory.class);
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.toJson(queueableRequest);
        } else if (queueableRequest instanceof QueueableVisitorAttribute) {
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            JsonAdapter adapter = moshiBuilder.add(new KotlinJsonAdapterFactory()).build().adapter(QueueableVisitorAttribute.class);
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.toJson(queueableRequest);
        } else if (queueableRequest instanceof QueueableError) {
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            JsonAdapter adapter = moshiBuilder.add(new KotlinJsonAdapterFactory()).build().adapter(QueueableError.class);
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<T>(T::class.java)");
            json = adapter.toJson(queueableRequest);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Each type stores its JSON under a distinct key in the input Data, paired with its own
        // worker class below.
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
        // Only Data building and enqueuing are guarded. Data.Builder.build throws
        // IllegalStateException when the serialized Data exceeds WorkManager's size limit, which
        // sends a large request to the catch branch.
        try {
            Pair[] pairs = {new Pair(dataKey, json)};
            Data.Builder dataBuilder = new Data.Builder();
            // The pair array always holds one entry, so Data holds the JSON string under dataKey.
            for (int index = 0; index < pairs.length; index++) {
                Pair pair = pairs[index];
                dataBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            Data inputData = dataBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(inputData, "dataBuilder.build()");
            if (queueableRequest instanceof QueueableEvent) {
                // Every branch uses the same settings: a CONNECTED network constraint, the type's
                // tag, the JSON input, and exponential backoff that starts at 10 seconds. Only the
                // worker class differs.
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(EventWorker.class).addTag(errorSource).setConstraints(constraints).setInputData(inputData);
                OneTimeWorkRequest built = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
                Intrinsics.checkExpressionValueIsNotNull(built, "OneTimeWorkRequestBuilde…\n                .build()");
                OneTimeWorkRequest request = built;
                // The Operation returned by enqueue is not awaited. The id comes from the request
                // object, which WorkManager assigns when build() runs, so it is known before the
                // work is persisted.
                this.workManager.enqueue(request);
                requestId = request.getId();
                Intrinsics.checkExpressionValueIsNotNull(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableSurveyAnswer) {
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SurveyAnswerWorker.class).addTag(errorSource).setConstraints(constraints).setInputData(inputData);
                OneTimeWorkRequest built = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
                Intrinsics.checkExpressionValueIsNotNull(built, "OneTimeWorkRequestBuilde…\n                .build()");
                OneTimeWorkRequest request = built;
                this.workManager.enqueue(request);
                requestId = request.getId();
                Intrinsics.checkExpressionValueIsNotNull(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableSurveyHistory) {
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SurveyHistoryWorker.class).addTag(errorSource).setConstraints(constraints).setInputData(inputData);
                OneTimeWorkRequest built = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
                Intrinsics.checkExpressionValueIsNotNull(built, "OneTimeWorkRequestBuilde…\n                .build()");
                OneTimeWorkRequest request = built;
                this.workManager.enqueue(request);
                requestId = request.getId();
                Intrinsics.checkExpressionValueIsNotNull(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableVisitorAttribute) {
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(VisitorAttributeWorker.class).addTag(errorSource).setConstraints(constraints).setInputData(inputData);
                OneTimeWorkRequest built = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
                Intrinsics.checkExpressionValueIsNotNull(built, "OneTimeWorkRequestBuilde…\n                .build()");
                OneTimeWorkRequest request = built;
                this.workManager.enqueue(request);
                requestId = request.getId();
                Intrinsics.checkExpressionValueIsNotNull(requestId, "request.id");
            } else if (queueableRequest instanceof QueueableError) {
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ErrorWorker.class).addTag(errorSource).setConstraints(constraints).setInputData(inputData);
                OneTimeWorkRequest built = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
                Intrinsics.checkExpressionValueIsNotNull(built, "OneTimeWorkRequestBuilde…\n                .build()");
                OneTimeWorkRequest request = built;
                this.workManager.enqueue(request);
                requestId = request.getId();
                Intrinsics.checkExpressionValueIsNotNull(requestId, "request.id");
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            // Records the type's data key, json.length() (the character count of the JSON string),
            // and the exception message. The original request is not enqueued, as the text states.
            String message = dataKey + " (" + json.length() + " bytes), original request dropped. Error: " + e.getMessage();
            StackTraceElement[] stackTrace = e.getStackTrace();
            Intrinsics.checkExpressionValueIsNotNull(stackTrace, "e.stackTrace");
            String arrays = Arrays.toString(stackTrace);
            Intrinsics.checkExpressionValueIsNotNull(arrays, "java.util.Arrays.toString(this)");
            // The stack trace is flattened to a single string with Arrays.toString; the last two
            // details arguments are passed as null.
            RecordErrorDetails recordErrorDetails = new RecordErrorDetails(message, arrays, null, null);
            RequestMetadata requestMetaData;
            // The metadata field differs by type. It is b for most types and c for
            // QueueableVisitorAttribute, so a new request type needs its own branch here as well.
            if (queueableRequest instanceof QueueableEvent) {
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
            // The error report reuses the failed request's metadata values d and c, so the report
            // can be matched to the request it replaces.
            String failedRequestId = requestMetaData.d;
            String requestDate = requestMetaData.c;
            // Captures the current device info as a string when the failure happens, not when the
            // error work later runs.
            String deviceInfo = ApiConfig.deviceInfo.toString();
            RecordError recordError = new RecordError(failedRequestId, requestDate, deviceInfo, recordErrorDetails, null);
            // The new QueueableError carries the same RequestMetadata instance as the failed
            // request.
            QueueableError queueableError = new QueueableError(recordError, requestMetaData);
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            JsonAdapter errorAdapter = moshiBuilder.add(new KotlinJsonAdapterFactory()).build().adapter(QueueableError.class);
            Intrinsics.checkExpressionValueIsNotNull(errorAdapter, "moshi.adapter<T>(T::class.java)");
            String errorJson = errorAdapter.toJson(queueableError);
            // Uses the same "errorWorkData" key as the QueueableError branch above, so ErrorWorker
            // reads this fallback the same way as any queued error.
            Pair[] errorPairs = {new Pair("errorWorkData", errorJson)};
            Data.Builder errorDataBuilder = new Data.Builder();
            for (int index = 0; index < errorPairs.length; index++) {
                Pair pair = errorPairs[index];
                errorDataBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            Data errorData = errorDataBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(errorData, "dataBuilder.build()");
            // The fallback is tagged with errorWorkName, so it counts toward the error cap on
            // later calls. No cap check or cancellation runs for it here.
            String errorTag = this.errorWorkName;
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder().se…rkType.CONNECTED).build()");
            // Same constraint and backoff as the normal path, but always with ErrorWorker,
            // whatever the original type was.
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ErrorWorker.class).addTag(errorTag).setConstraints(constraints).setInputData(errorData);
            OneTimeWorkRequest built = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
            Intrinsics.checkExpressionValueIsNotNull(built, "OneTimeWorkRequestBuilde…\n                .build()");
            OneTimeWorkRequest request = built;
            // This enqueue is not inside a try, so an exception here propagates out of enqueue.
            this.workManager.enqueue(request);
            requestId = request.getId();
            Intrinsics.checkExpressionValueIsNotNull(requestId, "request.id");
        }
        // Returns the id of whichever request was enqueued: the original one, or the error report
        // that replaced it.
        return requestId;
    }

    // Rethrows checked exceptions from the work info future without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked Throwable can be
        // rethrown without a throws clause. The method always throws; its RuntimeException return
        // type only lets callers write "throw rethrow(...)" so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }
}
