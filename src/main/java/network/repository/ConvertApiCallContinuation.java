/*
 * Continuation object that keeps the progress of the suspending convertApiCall across its
 * suspension points and re-enters that function when it resumes.
 */
package network.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import network.calls.ApiCalls;

/**
 * The annotation maps this continuation to the named function and its suspension points so that
 * Kotlin's debugging and stack-trace support can report them.
 */
@DebugMetadata(c = "com.teldaro.internal.network.RepositoryKt", f = "Repository.kt", l = {304, 309, 311}, m = "convertApiCall")
public final class ConvertApiCallContinuation extends ContinuationImpl {
    // Set to the value or failure the coroutine is resumed with, before re-entry.
    public Object result;
    public int label;
    // These fields hold the values convertApiCall needs after resuming.
    public Object savedCall;
    public Object savedBody;
    public long savedDelay;
    public int savedStep;
    public int savedCount;
    public int savedIndex;

    public ConvertApiCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells convertApiCall that this object is its own resumed state to
        // be reused; the zero and null arguments below carry nothing, because progress is held in
        // label and the saved fields.
        this.label |= Integer.MIN_VALUE;
        return ApiCalls.convertApiCall(0, 0L, null, this);
    }
}
