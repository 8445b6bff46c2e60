package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Internal helper class to providing configured Executors */
public final class ExecutorConfig {
    public static final ExecutorConfig INSTANCE = new ExecutorConfig();

    /** An {@link java.util.concurrent.Executor} that executes submitted tasks on the UI thread. */
    public static class MainThreadExecutor implements Executor {
        @Override public void execute(Runnable command) {
            // Posts through a new Handler bound to the main Looper. The task is queued and never
            // runs inline, even when called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final Executor mainThreadExecutor = new MainThreadExecutor();
}
