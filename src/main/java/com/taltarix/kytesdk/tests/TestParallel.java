/*
 * Runs every item of a list through a caller-supplied function on background threads. It can do
 * this in parallel batches, with progress, cancel, success and error callbacks, or one item after
 * another on a single thread with one result callback. processInParallelRaw starts a coordinating
 * thread that splits the list and starts one worker per batch. That thread then waits on a
 * CountDownLatch and reports the final outcome, while the workers share one ProgressState counter.
 * test builds 1000 Person items and starts a six-batch run whose function does repeated regex work
 * and then sets each label.
 */
package com.taltarix.kytesdk.tests;

import com.taltarix.kytesdk.utils.CallbackUtils;
import com.taltarix.kytesdk.utils.StopWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;

@SuppressWarnings("unchecked")
public class TestParallel {

    /**
     * Processor count reported by the JVM, read once when the class loads.
     */
    public static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    static {
        final TimeUnit complnTimeUnit = TimeUnit.SECONDS;
    }

    /**
     * Returns matches for any positive argument, because a pattern made only of digits always
     * matches its own text; zero or a negative argument skips the loop and returns 0. For example,
     * 100 compiles and matches "100" against itself 100 times and returns 100.
     */
    public static int countPatternMatches(final int matches){
        int count = 0;
        for( int i=0; i<matches; i++){
            // Built from the argument, not from i, so every pass compiles and matches the same
            // text.
            final String n = "" + matches;
            boolean match = Pattern.compile(n).matcher(n).matches();
            if( match ){
                count++;
            }
        }
        return count;
    }

    /**
     * Splits the items into {@code max} batches and processes each batch on its own raw thread.
     */
    public static <T> void processInParallelRaw(final List<T> items,
                                                              final PFunction<T> pf,
                                                              final ProgressListener<T> progressListener,
                                                              final int max,
                                                              final CancellationToken cancellationToken){

        final ProgressListener<T> listener = progressListener;
        // The split-and-wait work runs on this coordinating thread, so the caller returns at once,
        // and every listener call comes from this thread or a worker thread.
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // A token that is already cancelled reports onCancelled and starts no worker.
                if( cancellationToken.isCancellationRequested() ){
                    listener.onCancelled();
                }
                else{
                    // create the threads
                    final CountDownLatch latch = new CountDownLatch(max);

                    // split the list into exactly max batches (integer division before ceil)
                    final int itemsPerBatch = (int) Math.ceil(items.size() / max);
                    // max must be positive: a negative value makes the latch constructor throw,
                    // and zero makes the division above throw, both before any listener call.
                    final ArrayList<List<T>> batches = new ArrayList<List<T>>();
                    int index = 0;
                    for( int batchIndex=0; batchIndex<max; batchIndex++){
                        final ArrayList<T> batch = new ArrayList<T>();
                        batches.add(batch);
                        // The <= check lets a batch take itemsPerBatch+1 items, where
                        // itemsPerBatch is floor(size/max). With 1000 items and max 6,
                        // itemsPerBatch is 166, so the batches hold 167, 167, 167, 167, 167 and
                        // 165. Since max*(floor(n/max)+1) is always greater than n, every item
                        // lands in some batch. When max exceeds the list size, the trailing
                        // batches stay empty.
                        for( ; index < items.size() && batch.size() <= itemsPerBatch; index++){
                            batch.add(items.get(index));
                        }
                    }

                    // One counter shared by all workers; total is set before any worker starts and
                    // is not changed afterwards.
                    final ProgressState state = new ProgressState();
                    state.total = items.size();
                    state.processed = 0;

                    // A worker is started even for an empty batch, so exactly max threads each
                    // count the latch down once.
                    for( final List chunk : batches ){
                        final Thread innerThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    final int batchSize = chunk.size();
                                    final int cores = TestParallel.NUMBER_OF_CORES;
                                    for(final Object obj : chunk){
                                        final T value = (T)obj;
                                        pf.process(value);
                                        final int current;
                                        // The lock keeps concurrent increments from being lost,
                                        // and current holds the count this worker reached, so
                                        // progress values can arrive out of order across threads.
                                        synchronized (state){
                                            current = ++state.processed;
                                        }

                                        // break if cancel is clicked and state is processed
                                        if( cancellationToken.isCancellationRequested() ){
                                            // Cancellation is checked only after an item is
                                            // processed, so that item is counted but not reported,
                                            // and each worker finishes its current item before
                                            // leaving its batch.
                                            break;
                                        }
                                        else{
                                            // callback
                                            listener.onProgress(current, state.total, value);
                                        }
                                    }

                                    // The latch is counted down on both the normal path and the
                                    // exception path, so a pf that throws still lets latch.await
                                    // return.
                                    latch.countDown();
                                }
                                catch(Exception ex){
                                    ex.printStackTrace();
                                    latch.countDown();
                                }
                            }
                        });
                        innerThread.start();
                    }

                    // wait for inner threads to complete
                    try{
                        // Blocks until every worker has counted down. The token is then read
                        // again, so a cancel that arrives after all the work is done still reports
                        // onCancelled.
                        latch.await();

                        // update listener
                        if( cancellationToken.isCancellationRequested() ){
                            listener.onCancelled();
                        }
                        else{
                            listener.onSuccess();
                        }
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        // Reached if the wait is interrupted or if onCancelled or onSuccess
                        // themselves throw, because those calls sit inside the same try.
                        listener.onError(ex);
                    }
                }
            }
        });

        t.start();
    }

    /**
     * Processes the items in list order on one new thread. The first exception stops the remaining
     * items and calls cb with "ERROR PROCESSING" plus the exception message; otherwise cb gets a
     * result built from null after the last item.
     */
    public static <T> void processInSequence(final List<T> items, final PFunction<T> pf, final CallbackUtils.CallbackWithError cb){
        CallbackUtils.CallbackWithError cb1 = cb;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    for(T item : items){
                        pf.process(item);
                    }
                    cb1.callback(new CallbackUtils.CallbackResult(null));
                }
                catch(Exception ex){
                    ex.printStackTrace();

                    // callback with error
                    cb1.callback(new CallbackUtils.CallbackResult("ERROR PROCESSING " + ex.getMessage()));
                }
            }
        });
        t.start();
    }

    /**
     * Mutable progress shared by the parallel workers; processed is only changed while holding
     * this object's monitor.
     */
    public static class ProgressState{
        public int total;
        public int processed;
    }

    /**
     * Work done for one item; in processInParallelRaw it is called from several worker threads at
     * once.
     */
    public interface PFunction<T>{
        void process(T value);
    }

    /**
     * Callbacks for a parallel run: onProgress comes from worker threads, while onCancelled,
     * onSuccess and onError come once from the coordinating thread.
     */
    public interface ProgressListener<T>{
        public void onBefore(T value);
        public void onProgress(int current, int total, T value);
        public void onCancelled();
        public void onSuccess();
        public void onError(Throwable e);
    }

    /**
     * Names each new thread with namePrefix, a dash and a running count starting at 1; prefix "w"
     * gives w-1, then w-2.
     */
    static public class YourThreadFactory implements ThreadFactory{
        public String namePrefix = null;
        public int threadCount = 0;

        public YourThreadFactory(String name){
            namePrefix = name;
            threadCount = 0;
        }

        @Override
        public Thread newThread(Runnable r) {
            ++threadCount;
            return new Thread(r, namePrefix + "-" + threadCount);
        }
    }

    public static class Person{
        public int number;
        public String label;

        public Person(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            // Number 22 with label "[2]" prints as {22, [2]}; before processing, the label is null
            // and prints as {22, null}.
            return "{" +
                    number +
                    ", " + label +
                    '}';
        }
    }

    /**
     * Returns as soon as the run starts; the items are labelled later on background threads.
     */
    public void test(){
        final List<Person> listView = new ArrayList<Person>();
        for( int i=0; i<1000; i++){
            listView.add(new Person(i));
        }

        // setup process
        final PFunction<Person> pf = new PFunction<Person>(){

            @Override
            public void process(final Person value) {
                try{
                    // The label is the last digit of the number, so Person 22 ends up labelled
                    // "[2]".
                    int count = value.number % 10;
                    // just repeatedly run this to simulate an expensive op
                    countPatternMatches(100);
                    value.label = "[" + count + "]";
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        };

        // set a callback
        final StopWatch stopWatch = new StopWatch();
        final ProgressListener progressListener = new ProgressListener<Person>(){

            @Override
            public void onBefore(Person value) {

            }

            @Override
            public void onCancelled() {
                stopWatch.pause();
                // Reads item 22, which requires a list of at least 23 items; test builds 1000.
                final String message = "Parallel Raw [6] cancelled l[22]=" + listView.get(22) + " in " + stopWatch.getElapsedTimeMillis() + " ms";
            }

            @Override
            public void onProgress(int current, int total, Person value) {

            }

            @Override
            public void onSuccess() {
                stopWatch.pause();
                final String message = "Parallel Raw [6] success l[22]=" + listView.get(22) + " in " + stopWatch.getElapsedTimeMillis() + " ms";
            }

            @Override
            public void onError(Throwable e) {
                stopWatch.pause();
                final String message = "Parallel Raw [6] error l[22]=" + listView.get(22) + " in " + stopWatch.getElapsedTimeMillis() + " ms";
            }
        };

        // process in parallel using 6 threads
        stopWatch.start();
        // Six batches over 1000 items gives five batches of 167 and one of 165.
        final int boostValue = 6;
        stopWatch.start();
        // The source is not kept, so cancellation can never be requested. The run ends in
        // onSuccess unless the wait is interrupted or onSuccess itself throws.
        final CancellationToken clt = new CancellationTokenSource().getToken();
        TestParallel.processInParallelRaw(listView, pf, progressListener, boostValue, clt);
    }
}
