/*
 * Runnable that performs one continuation step for Task.continueWith. It runs the continuation on
 * the finished task and moves the outcome into the completion source as a result, a cancellation
 * or an error.
 */
package app.tasks;

import java.util.concurrent.CancellationException;

/** An Executor Runnable that is wrapped internally by ContinueWith */
public final class ImageSelectionViewModel implements Runnable {
    public final CancellationToken token;
    public final TaskCompletionSource tcs;
    public final Continuation continuation;
    public final Task task;

    public ImageSelectionViewModel(CancellationToken token, TaskCompletionSource tcs, Continuation continuation, Task task) {
        this.token = token;
        this.tcs = tcs;
        this.continuation = continuation;
        this.task = task;
    }

    /**
     * A token that is already cancelled short-circuits the step; Task.continueWith passes a null
     * token, so this check never fires there.
     */
    public void run() {
        if (this.token != null && this.token.isCancellationRequested()) {
            tcs.setCancelled();
            return;
        }
        try {
            Object result = continuation.then(task);
            tcs.setResult(result);
        } catch (CancellationException e) {
            tcs.setCancelled();
        } catch (Exception e) {
            tcs.setError(e);
        }
    }
}
