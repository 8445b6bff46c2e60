package app.tasks;

import bolts.AggregateException;
import bolts.ExecutorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Represents any Task that can be asynchronously run. */
public class Task<TResult> {
    /** The Executor that runs tasks submitted through {@link #callAsync(Callable)}. */
    public static final ExecutorService BACKGROUND_EXECUTOR = TaskExecutors.INSTANCE.backgroundExecutor;
    /**
     * Runs continuations on the thread that completes the task, up to DirectExecutor's nesting
     * limit.
     */
    public static final Executor IMMEDIATE_EXECUTOR = TaskExecutors.INSTANCE.immediateExecutor;
    public static final Executor UI_EXECUTOR = ExecutorConfig.INSTANCE.mainThreadExecutor;

    /**
     * The shared completed tasks never change afterward, because the try-set methods return false
     * once a task is completed.
     */
    public static Task<?> NULL_RESULT_TASK = new Task<>(null);

    /** A Task that has been marked as completed with the value True. */
    public static Task<Boolean> TRUE_TASK = new Task<>(Boolean.TRUE);
    /** A Task that has been marked as completed with the value False. */
    public static Task<Boolean> FALSE_TASK = new Task<>(Boolean.FALSE);
    /** A Task that has been marked as cancelled. */
    public static Task<?> CANCELLED_TASK = new Task<>(true);

    // Synchronization for task methods.
    public final Object lock = new Object();

    // The list of continuations to run when the task completes.
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    // Completed signifies that the Task has been completed already, whether in a successful state or cancelled/error state.
    public boolean completed;

    // Cancelled represents explicit cancellation state.
    public boolean cancelled;

    // The value or the error the Task completed with.
    public TResult result;
    /**
     * isFaulted() is true exactly when this is non-null.
     */
    public Exception error;

    // Track whether the Exception error has been observed
    public boolean observed;

    /**
     * Creates a new incomplete Task.
     */
    public Task() {
    }

    /**
     * Creates a Task already completed with the given result.
     */
    public Task(TResult result) {
        // Completes during construction, while the continuation list is still empty, so no
        // continuation runs.
        trySetResult(result);
    }

    /**
     * Creates a completed Task, either in a cancelled state or null state.
     * @param cancelled denotes whether the Task is completed in a cancelled state, rather than a null state
     */
    public Task(boolean cancelled) {
        // A literal true or false resolves to this constructor, not Task(TResult), because it
        // matches without boxing. CANCELLED_TASK depends on that.
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * Runs a continuation that returns a Task once this Task is completed.
     * <p>
     * If this Task failed, the returned Task will contain the error.
     * If this Task is cancelled, the returned Task will be cancelled.
     * Otherwise the continuation is run through {@link #continueWith(Continuation)}.
     *
     * @param continuation accepts this Task, returns some value.
     * @param executor context to run the step of continuing the Task.
     * @param token not used; the step runs without a cancellation token.
     * @param <TContinuationResult> the Continuation's return type
     * @return A Task that completes with the outcome of the continuation.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Continuation<TResult, TContinuationResult> continuation,
            Executor executor,
            final CancellationToken token
    ) {
        // A failed task yields a new task carrying the same error, and a cancelled one yields the
        // shared CANCELLED_TASK. Otherwise the continuation runs through continueWith on the
        // immediate executor.
        final Continuation<TResult, Task<TContinuationResult>> continuationWrapper = new Continuation<TResult, Task<TContinuationResult>>() {
            @Override
            public Task<TContinuationResult> then(Task<TResult> task) throws Exception {
                CancellationToken ct = (CancellationToken) null;
                if (ct != null && ct.isCancellationRequested()) {
                    return (Task<TContinuationResult>) Task.CANCELLED_TASK;
                }
                if (task.isFaulted()) {
                    TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
                    tcs.setError(task.getError());
                    return tcs.task;
                } else if (task.isCancelled()) {
                    return (Task<TContinuationResult>) Task.CANCELLED_TASK;
                } else {
                    return task.continueWith(continuation);
                }
            }
        };

        // set up continuation for self
        TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        boolean completed;
        // Checking completion and registering happen under one lock, so a completion in between
        // cannot be missed.
        synchronized (this.lock) {
            completed = this.isCompleted();
            if (!completed) {
                this.continuations.add(new ExecutorContinuation(this, tcs, continuationWrapper, executor, (CancellationToken) null));
            }
        }

        // Already completed, so the work is dispatched now, outside the lock. An executor that
        // rejects it fails the returned task with ExecutorException.
        if (completed) {
            try {
                executor.execute(new ContinuationTaskRunnable(
                        (CancellationToken) null,
                        tcs,
                        continuationWrapper,
                        this
                ));
            } catch (Exception e) {
                tcs.setError(new ExecutorException(e));
            }
        }

        return tcs.task;
    }

    /**
     * Called from the try-set methods with lock held. Continuations run in registration order
     * while the lock is held. A throw skips the remaining continuations and propagates to the
     * try-set caller, and the task stays completed. The null list is never added to, because
     * registration checks isCompleted first.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            for (Continuation<TResult, Void> continuation : this.continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            this.continuations = null;
        }
    }

    /**
     * Creates a task that runs on the background executor.
     * @param callable the 1 thing Task function
     * @return Task
     */
    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable) {
        // Always runs on the background pool, so the callable runs on another thread.
        Executor executor = BACKGROUND_EXECUTOR;
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        try {
            executor.execute(new CallableRunnable((CancellationToken) null, tcs, callable));
        } catch (Exception e) {
            tcs.setError(new ExecutorException(e));
        }
        return tcs.task;
    }

    /**
     * Creates a Task that is completed once all of its children Tasks are complete.
     * <p>
     * Here, when we say a Task is "completed", we include "success" or "cancelled" states.
     *
     * @param tasks a collection of tasks to complete before entering the completed state.
     * @return a Task that completes if all tasks complete, and errors if any tasks error.
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // An empty collection returns the shared NULL_RESULT_TASK, already completed with null.
        if (tasks.size() == 0) {
            return (Task<Void>) NULL_RESULT_TASK;
        }
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        final ArrayList<Exception> errors = new ArrayList<>();
        final Object lock = new Object();
        // Each child counts down on completion, and the child that reaches 0 settles the result.
        // Errors take precedence over cancellation, which takes precedence over success: one
        // failed child plus one cancelled child yields the failure.
        final AtomicInteger remaining = new AtomicInteger(tasks.size());
        final AtomicBoolean cancelled = new AtomicBoolean(false);

        for (Task<?> task : tasks) {
            // On the immediate executor, this runs on whichever thread completes each child.
            task.continueWith(new Continuation() {
                @Override
                public Void then(Task task) throws Exception {
                    if (task.isFaulted()) {
                        synchronized (lock) {
                            errors.add(task.getError());
                        }
                    }
                    if (task.isCancelled()) {
                        cancelled.set(true);
                    }
                    if (remaining.decrementAndGet() == 0) {
                        // Each child adds its error before its decrement, so all errors are in the
                        // list once the count reaches 0.
                        if (errors.size() != 0) {
                            if (errors.size() == 1) {
                                // A single error passes through unwrapped; two or more become an
                                // AggregateException.
                                tcs.setError(errors.get(0));
                            } else {
                                //create an aggregate exception
                                AggregateException aggregate = new AggregateException(
                                        String.format("There were %d exceptions.", errors.size()),
                                        errors
                                );
                                tcs.setError(aggregate);
                            }
                        } else if (cancelled.get()) {
                            tcs.setCancelled();
                        } else {
                            tcs.setResult((Void) null);
                        }
                    }
                    return null;
                }
            }, IMMEDIATE_EXECUTOR, null);
        }
        return tcs.task;
    }

    /**
     * Returns false if already completed, so only the first completion wins.
     */
    public boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            // Waiters wake, but they cannot return until the continuations have run and the lock
            // is released.
            lock.notifyAll();
            this.runContinuations();
            return true;
        }
    }

    /**
     * Returns false if already completed. A null result is allowed and counts as success.
     */
    public boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            lock.notifyAll();
            this.runContinuations();
            return true;
        }
    }

    /**
     * Runs a continuation logic on the immediate executor when the Task is completed.
     * @param ks {@link Continuation} to run with a reference to {@link Task} state
     * @param <TContinuationResult> the type return of the ks
     * @return Task that completes with the result of the continuation
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> ks
    ) {
        // Defaults to the immediate executor and no token.
        return continueWith(ks, IMMEDIATE_EXECUTOR, (CancellationToken) null);
    }

    /**
     * Runs a continuation logic on the given executor when the Task is completed.
     * @param ks {@link Continuation} to run with a reference to {@link Task} state
     * @param executor context to run the continuation
     * @param ct not used; the continuation runs without a cancellation token
     * @param <TContinuationResult> the type return of the ks
     * @return Task that completes with the result of the continuation
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> ks,
            final Executor executor,
            final CancellationToken ct
    ) {
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        boolean completed;
        // Same check-then-register pattern as continueWithTask, so a completion racing with this
        // call is never lost.
        synchronized (this.lock) {
            completed = this.isCompleted();
            if (!completed) {
                this.continuations.add(new Continuation<TResult, Void>() {
                    @Override
                    public Void then(Task task) throws Exception {
                        final TaskCompletionSource<TContinuationResult> tcl = tcs;
                        final Continuation<TResult, TContinuationResult> ksl = ks;
                        Executor e = executor;
                        CancellationToken challenge = (CancellationToken) null;
                        try {
                            // With the immediate executor, ks runs on the completing thread while
                            // that task's lock is still held.
                            e.execute(new ImageSelectionViewModel(challenge, tcl, ksl, task));
                        } catch (Exception e1) {
                            // A rejected execute fails the returned task instead of throwing into
                            // runContinuations.
                            tcl.setError(new ExecutorException(e1));
                        }
                        return null;
                    }
                });
            }
        }
        if (completed) {
            try {
                executor.execute(new ImageSelectionViewModel(
                        (CancellationToken) null,
                        tcs,
                        ks,
                        this
                ));
            } catch (Exception e) {
                tcs.setError(new ExecutorException(e));
            }
        }
        return tcs.task;
    }

    /**
     * Get the error state of the {@link #error}, regardless of completion or not. Doesn't block!
     * @return error state
     */
    public Exception getError() {
        // Reading a non-null error marks it as observed; isFaulted() does the same.
        synchronized (this.lock) {
            if (this.error != null) {
                this.observed = true;
            }
            return error;
        }
    }

    /**
     * Get the value of the {@link #result}, regardless of completion or not. Doesn't block!
     * @return result value
     */
    public TResult getResult() {
        // Null until the task completes with a result, and always null for failed or cancelled
        // tasks.
        synchronized (this.lock) {
            return result;
        }
    }

    /**
     * Whether or not this task has completed in a cancelled state.
     * <p>
     * if this changes to {@code true}, it will not change back to {@code false}.
     * @return if this is cancelled
     */
    public boolean isCancelled() {
        synchronized (this.lock) {
            return this.cancelled;
        }
    }

    /**
     * Whether or not this has been completed with any of the completion types.
     * Completion state includes "resolved in success", "resolved in error", "resolved in cancellation"
     */
    public boolean isCompleted() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    /**
     * Whether or not this Task has failed (not the same as "completed").
     * <p>
     * Task failure == the Task {@link #error} was defined.
     */
    public boolean isFaulted() {
        synchronized (this.lock) {
            // Going through getError() sets observed as a side effect.
            return this.getError() != null;
        }
    }

    /** Waits on the lock until the Task has completed. */
    public void waitForCompletion() throws InterruptedException {
        // Returns at once if already completed; otherwise it waits for the notifyAll from a
        // try-set method.
        synchronized (this.lock) {
            while (!this.isCompleted()) {
                this.lock.wait();
            }
        }
    }

}
