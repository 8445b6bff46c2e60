package app.tasks;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Internal helper class to providing configured Executors */
public final class TaskExecutors {
    /**
     * Created when the class loads; Task's static executors come from this instance.
     */
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    /**
     * An {@link java.util.concurrent.Executor} that runs submitted tasks on the calling thread,
     * handing them to the background executor once nesting gets too deep.
     */
    public static class DirectExecutor implements Executor {
        /**
         * Nesting count per thread. The entry is removed at zero, so threads with no active call
         * hold none.
         */
        public ThreadLocal<Integer> executionDepth = new ThreadLocal<>();

        public final int decrementDepth() {
            Integer depth = executionDepth.get();
            if (depth == null) {
                depth = 0;
            }
            // Pairs with the increment in execute(), so in that use the count never drops below
            // zero.
            depth -= 1;
            if (depth == 0) {
                executionDepth.remove();
            } else {
                executionDepth.set(depth);
            }
            return depth;
        }

        @Override public void execute(Runnable command) {
            Integer depth = executionDepth.get();
            if (depth == null) {
                depth = 0;
            }
            depth += 1;
            executionDepth.set(depth);
            try {
                // Beyond 15 nested levels, the task moves to the background pool, which bounds
                // stack depth from chained continuations. On one thread, the 16th nested execute
                // is queued instead of run.
                if (depth <= 15) { // Run inline up to 15 nested levels
                    command.run();
                } else {
                    INSTANCE.backgroundExecutor.execute(command);
                }
            } finally {
                // Runs in finally, so the depth is restored even if the command throws.
                decrementDepth();
            }
        }
    }

    /**
     * An {@link java.util.concurrent.ExecutorService} for background work: a cached thread pool,
     * or a bounded pool sized by the CPU count on Android.
     */
    public final ExecutorService backgroundExecutor;

    /** An {@link java.util.concurrent.ScheduledExecutorService} for scheduled tasks. */
    public final ScheduledExecutorService scheduledExecutor;

    /** An {@link java.util.concurrent.Executor} that runs tasks inline on the calling thread. */
    public final Executor immediateExecutor;

    public TaskExecutors() {
        String runtime = System.getProperty("java.runtime.name");
        // Non-Android runtimes, or a missing property, get an unbounded cached pool.
        if (runtime == null || !runtime.toLowerCase(Locale.US).contains("android")) {
            backgroundExecutor = Executors.newCachedThreadPool();
        } else {
            // Extra threads are only added when the queue is full, and this unbounded queue never
            // fills. So at most CORE_POOL_SIZE threads run, and further tasks wait.
            ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(
                    ExecutorConfig.CORE_POOL_SIZE, ExecutorConfig.MAX_POOL_SIZE,
                    1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            // Idle core threads also exit after 1 second, so an idle pool holds no threads.
            backgroundExecutor.allowCoreThreadTimeOut(true);
            this.backgroundExecutor = backgroundExecutor;
        }
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        immediateExecutor = new DirectExecutor();
    }
}
