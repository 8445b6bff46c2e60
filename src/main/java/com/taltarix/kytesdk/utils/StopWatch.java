/*
 * Measures elapsed time across repeated start and pause calls by adding up each interval in
 * elapsedNanos. startNanos set to -1 marks a stopped watch. The four static instances are shared
 * process-wide, so every caller of one of them adds to the same total.
 */
package com.taltarix.kytesdk.utils;

import android.os.SystemClock;

/**
 * WARNING: this class doesn't catch illegal cases
 * Correctness of usages should be self handled
 */
public class StopWatch {

    public static StopWatch bankWatch = new StopWatch("bank");
    public static StopWatch appSetup1Watch = new StopWatch("app-setup-1");
    public static StopWatch appSetup2Watch = new StopWatch("app-setup-2");
    public static StopWatch appStartupLoadWatch = new StopWatch("app-startup-load");

    public long elapsedNanos;
    /**
     * A value of -1 means not running; reset and pause both set it.
     */
    public long startNanos;

    public int startCount;    // for internal stats
    public int pauseCount;

    public StopWatch() {
        this("none");
    }

    public StopWatch(String name) {
        reset();
    }

    public void start() {
        // SystemClock.elapsedRealtimeNanos keeps counting during device sleep. A second start
        // before pause moves the start point to now, so the time before it is dropped.
        startNanos = SystemClock.elapsedRealtimeNanos();
        startCount++;
    }

    public void pause() {
        if (startNanos == -1) {
            // in corrected usecases this will mean that pause is called more times than start
            return;
        }
        pauseCount++;
        // Example: a start at 1,000,000 ns and a pause at 3,500,000 ns adds 2,500,000.
        elapsedNanos += (SystemClock.elapsedRealtimeNanos() - startNanos);
        startNanos = -1;
    }

    /**
     * Also stops a running watch, because startNanos goes back to -1.
     */
    public void reset() {
        startNanos = -1;
        elapsedNanos = 0;
        startCount = 0;
        pauseCount = 0;
    }

    public long getElapsedTime() {
        return elapsedNanos;
    }

    public long getElapsedTimeMillis() {
        // Integer division truncates, so 2,500,000 ns reports as 2 ms.
        return elapsedNanos / 1000000;
    }

    /**
     * Produces text such as "{#delta=2500000 @ #s=1, #p=1}", with the total in nanoseconds and the
     * start and pause counts.
     */
    public String getStats() {
        StringBuilder builder = new StringBuilder();
        builder.append("{#")
                .append("delta")
                .append("=")
                .append(elapsedNanos)
                .append(" @ ");

        builder.append("#s")
                .append("=")
                .append(startCount)
                .append(", #p=")
                .append(pauseCount)
                .append("}");

        return builder.toString();
    }
}
