/*
 * Runs loader work on a lazily created, process-wide fixed pool of six threads. submit stores a
 * thread name in the shared factory before handing the task over. The factory reads that name only
 * when the pool creates a new thread, so names apply just to the first six threads created, and
 * later tasks run on existing threads under earlier names. Unnamed threads get minimum priority,
 * while named ones keep the default. A rejected task is logged and dropped.
 */
package com.taltarix.kytesdk.data_loaders;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

public class LoadPool {
    public static LoadPool instance;
    public ExecutorService executor;
    public MyThreadFactory threadFactory;

    public static LoadPool getInstance()
    {
        if (instance == null) {
            instance = new LoadPool();
        }
        return instance;
    }

    public class MyThreadFactory implements ThreadFactory
    {
        public String currentName;

        public Thread newThread(Runnable r)
        {
            Thread t = null;
            if (currentName != null)
            {
                t = new Thread(r, currentName);
            }
            else
            {
                t = new Thread(r);
                t.setPriority(Thread.MIN_PRIORITY);
            }
            return t;
        }

        public void setCurrentName(String s)
        {
            currentName = s;
        }
    }

    public LoadPool() {

        threadFactory = new MyThreadFactory();
        // 2 * 3 gives six threads. Extra tasks wait in the executor's queue.
        executor = Executors.newFixedThreadPool(2 * 3, threadFactory);
    }

    /**
     * Queues ten named tasks, where task i sleeps i seconds. Six start at once and the remaining
     * four wait for a free thread.
     */
    public static void test()
    {
        for (int i=0; i<10; i++) {
            final int index = i;
            LoadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    long delay = index * 1000;
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }, "task-"+i);
        }
    }

    public void submit(Runnable r) {
        submit(r, null);
    }

    public void submit(Runnable r, String s) {
        threadFactory.setCurrentName(s);
        try {
            executor.execute(r);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }


}
