/*
 * Running state is a start timestamp, or -1 when stopped; describe() reports total elapsed
 * milliseconds together with the start and stop counts.
 */
package app.util2;

import android.os.SystemClock;

// Accumulates elapsed realtime between start() and stop() calls.
public class Stopwatch {
    public long startNanos = -1;
    public long totalNanos = 0;
    public int startCount = 0;
    public int stopCount = 0;

    public Stopwatch(String name) {

    }

    /**
     * Calling start twice without a stop discards the first start time but still counts both
     * starts.
     */
    public void start() {
        startNanos = SystemClock.elapsedRealtimeNanos();
        startCount++;
    }

    public void stop() {
        // A stop without a running start is ignored and not counted.
        if (startNanos == -1) {
            return;
        }
        stopCount++;
        long a = SystemClock.elapsedRealtimeNanos();
        long delta = a - startNanos;
        totalNanos += delta;
        startNanos = -1;
    }

    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Integer division truncates to whole milliseconds: 2,500,000 ns prints as 2.
        builder.append("#delta=").append(totalNanos / 1000000);

        builder.append(" @ ");
        builder.append("#s=").append(startCount);
        builder.append(", ");
        builder.append("#p=").append(stopCount);

        builder.append("}");
        String out = builder.toString();
        return out;
    }
}
