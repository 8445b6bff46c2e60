/*
 * Process-wide timing and counting for template work. Four static StopWatches track the skip,
 * compile, prep and match phases, and three maps count events per thread id. The increment methods
 * are synchronized on the class, so concurrent threads update the plain HashMaps one at a time.
 * reset reads out the stopwatch stats before zeroing them.
 */
package com.taltarix.kytesdk.extras;

import com.taltarix.kytesdk.utils.StopWatch;

import java.util.HashMap;
import java.util.Map;

public class TemplatePerf {
    public static StopWatch skipWatch = new StopWatch();
    public static StopWatch compileWatch = new StopWatch();
    public static StopWatch prepWatch = new StopWatch();
    public static StopWatch matchWatch = new StopWatch();

    public static Map<Long, Long> threadCompileMap = new HashMap<Long, Long>();
    public static Map<Long, Long> threadMatchMap = new HashMap<Long, Long>();
    public static Map<Long, Long> threadSkipMap = new HashMap<Long, Long>();

    /**
     * Holds no lock itself; the synchronized wrappers below call it while holding the class lock.
     * A thread's first event stores 1, and later ones add 1.
     */
    public static void incrementCount(Map<Long, Long> countMap) {
        long thisId = Thread.currentThread().getId();
        if (countMap.containsKey(thisId)) {
            long count = countMap.get(thisId);
            countMap.put(thisId, count + 1);
        } else {
            countMap.put(thisId, (long) 1);
        }
    }

    public static synchronized void incrementThreadCompile() {
        incrementCount(threadCompileMap);
    }

    public static synchronized void incrementThreadMatch() {
        incrementCount(threadMatchMap);
    }

    public static synchronized void incrementThreadSkip() {
        incrementCount(threadSkipMap);
    }

    public static void log() {
        skipWatch.getStats();
        compileWatch.getStats();
        prepWatch.getStats();
        matchWatch.getStats();
    }

    public static void reset() {
        log();
        skipWatch.reset();
        compileWatch.reset();
        prepWatch.reset();
        matchWatch.reset();

        // Takes the same class lock as the increment methods before clearing; only the compile
        // counts are cleared here.
        synchronized (TemplatePerf.class) {
            threadCompileMap.clear();
        }
    }
}
