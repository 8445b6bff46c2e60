/*
 * Serializes the loading of one data set per subclass and queues callers until the data is ready.
 * submitRequest either dispatches at once when the data is already loaded, or queues the request.
 * loadNextRequest runs the subclass's loadData on LoadPool for the head of the queue. When
 * loadData calls back, the head is dispatched and the rest of the queue is drained: requests whose
 * data is now loaded are dispatched, and another load starts for the first one that is not.
 * isLoading and pendingRequests are shared between caller threads and pool threads under lock.
 * dispatchRequest delivers each callback on the main looper or on the pool.
 */
package com.taltarix.kytesdk.data_loaders;

import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseLoader {
    public String logTag = "``BaseLoader";
    public List<LoadRequest> pendingRequests = new ArrayList<>();
    public boolean isLoading = false;
    public final Object lock = new Object();

    /**
     * Runs under lock. While a load is running, even a request whose data is already loaded waits
     * in the queue and is dispatched in order when the load ends.
     */
    public void submitRequest(LoadRequest request) {
        synchronized (lock) {
            if (isLoading) {
                String message = "submitRequest : somethings already running. add to pending " + request;
                pendingRequests.add(request);
            } else if (isAlreadyLoaded(request.params)) {
                String message = "submitRequest : already loaded. dispatch now request " + request;
                dispatchRequest(request);
            } else {
                String message = "submitRequest : nothing's up. loadAndDispatch this one request " + request;
                pendingRequests.add(request);
                loadNextRequest();
            }
        }
    }

    /**
     * Callers must hold lock; both submitRequest and the load callback call it inside
     * synchronized(lock). It starts the load for the head without removing it, and the head is
     * removed only after the load finishes.
     */
    public final void loadNextRequest() {
        String sizeMessage = "loadNextRequest : len=" + pendingRequests.size();

        if (pendingRequests.size() > 0) {
            final LoadRequest thisRequest = pendingRequests.get(0);
            // Set before the task is submitted, so requests that arrive meanwhile are queued
            // instead of starting a second load.
            isLoading = true;
            String forkMessage = "isLoading=true, forking thread for " + thisRequest;
            LoadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    String callMessage = "calling load data request " + thisRequest + " with callback passed";
                    // loadData must call ci once it is done. If it never does, isLoading stays
                    // true and every later request waits in the queue.
                    loadData(thisRequest.params, new CallbackInterface() {
                        @Override
                        public void callback() {
                            String doneMessage = "done load data request " + thisRequest;
                            synchronized (lock) {
                                isLoading = false;
                                // The head that started this load is dispatched without calling
                                // isAlreadyLoaded again.
                                if (pendingRequests.size() > 0) {
                                    LoadRequest nextLoadRequest = pendingRequests.get(0);
                                    String dispatchMessage = "idLoading=" + isLoading + ", dispatching request " + nextLoadRequest;
                                    dispatchRequest(nextLoadRequest);
                                    pendingRequests.remove(0);
                                }
                                // Requests queued during the load are served in order. The first
                                // whose data is not loaded stays at the head, starts a new load
                                // and ends the loop. Example: with queue [A, B, C] after A's load,
                                // B loaded and C not, A and B are dispatched and C starts loading.
                                while (pendingRequests.size() > 0) {
                                    LoadRequest thisRequest = pendingRequests.get(0);
                                    String checkMessage = "[other] checking request " + thisRequest;
                                    if (!isAlreadyLoaded(thisRequest.params)) {
                                        String loadMessage = "[other] loadAndDispatchNext() for request " + thisRequest;
                                        loadNextRequest();
                                        break;
                                    } else {
                                        String dispatchMessage = "[other] dispatching request " + thisRequest;
                                        dispatchRequest(thisRequest);
                                        pendingRequests.remove(0);
                                    }
                                }
                                String allDoneMessage = "all done, pending size = " + pendingRequests.size();
                            }
                        }
                    });
                }
            }, "load:" + thisRequest.tag);
        }
    }

    public abstract void loadData(HashMap<String, Object> params, CallbackInterface ci);

    public abstract boolean isAlreadyLoaded(HashMap<String, Object> params);

    /**
     * The callback is posted rather than run inline, so dispatch never blocks the thread that
     * holds lock. callback must be set before submission, or the posted task throws
     * NullPointerException.
     */
    public final void dispatchRequest(final LoadRequest thisRequest) {
        if (thisRequest.runOnMainThread) {
            Globals.getMainLooperHandler().post(new Runnable() {
                @Override
                public void run() {
                    thisRequest.callback.callback();
                }
            });
        } else {
            LoadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    thisRequest.callback.callback();
                }
            }, "dispatch:" + thisRequest.tag);
        }
    }

    public void setLogTag(String postfix) {
        this.logTag = "``BaseLoader" + postfix;
    }

    public static class LoadRequest {
        /**
         * Shared by all loaders and incremented under the class lock, so ids are unique and
         * increase in creation order.
         */
        public static int requestCounter = 0;
        public boolean runOnMainThread;
        public CallbackInterface callback;
        public HashMap<String, Object> params;
        public int id;
        public String tag;

        public LoadRequest(boolean runOnMainThread, HashMap<String, Object> params) {
            this(runOnMainThread, params, null);
        }

        public LoadRequest(boolean runOnMainThread, HashMap<String, Object> params, String tag) {
            synchronized (LoadRequest.class) {
                id = ++requestCounter;
            }
            this.runOnMainThread = runOnMainThread;
            this.params = params;
            if (tag != null)
                this.tag = tag;
            else
                this.tag = "none";
        }

        public void setCallback(CallbackInterface callback) {
            this.callback = callback;
        }

        @Override
        public String toString() {
            // Shows the id, whether params is null, and the tag; for example, a request with null
            // params and no tag prints #3(true)[none].
            return "#" + id + "(" + (params == null) + ")[" + tag + "]";
        }
    }
}
