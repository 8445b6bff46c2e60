/*
 * Continuation object that keeps the state of the suspending convertApiCallEmptyResponse across
 * its single suspension point and re-enters that function on resume.
 */
package network.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import network.calls.ApiCalls;

@DebugMetadata(c = "com.teldaro.internal.network.RepositoryKt", f = "Repository.kt", l = 341, m = "convertApiCallEmptyResponse")
public final class ConvertApiCallEmptyResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Holds the call being converted so it is still available after resuming.
     */
    public Object savedCall;

    public ConvertApiCallEmptyResponseContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed continuation; the state needed to continue lives
        // here, so null is passed for the call argument.
        this.label |= Integer.MIN_VALUE;
        return ApiCalls.convertApiCallEmptyResponse(null, this);
    }
}
