/*
 * Adapts a continuation to run on a chosen executor. When the awaited task completes, then() hands
 * the stored completion source, continuation and token, plus that finished task, to a
 * ContinuationTaskRunnable on the executor. Task.continueWithTask registers it among a pending
 * task's continuations.
 */
package app.tasks;

import bolts.ExecutorException;

import java.util.concurrent.Executor;

/** A continuation that is bound to an executor. */
public class ExecutorContinuation implements Continuation {
    public final TaskCompletionSource tcs;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken token;

    public ExecutorContinuation(Task task, TaskCompletionSource tcs, Continuation continuation, Executor executor, CancellationToken token) {
        this.tcs = tcs;
        this.continuation = continuation;
        this.executor = executor;
        this.token = token;
    }

    @Override
    public Object then(Task task) throws Exception {
        final TaskCompletionSource extcs = this.tcs;
        final Continuation extcontinuation = this.continuation;
        final Executor exexecutor = this.executor;
        final CancellationToken extoken = this.token;
        // If the executor fails to accept the runnable, the failure is wrapped in
        // ExecutorException and set as the completion source's error, so the dependent task still
        // completes instead of waiting forever.
        try {
            exexecutor.execute(new ContinuationTaskRunnable(extoken, extcs, extcontinuation, task));
        } catch (Exception e1) {
            extcs.setError(new ExecutorException(e1));
        }
        // Always returns null; the continuation's real outcome reaches callers only through the
        // completion source.
        return null;
    }
}
