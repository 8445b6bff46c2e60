/*
 * Wraps the callback-based group and template fetches in Bolts tasks. fetchGroups starts the group
 * fetch and completes its task when the fetch calls back. fetchTemplates waits on a groups task
 * and starts the template fetch only when the groups succeeded; otherwise it passes the group
 * error on. Failures come back as results with success false and an error string, so callers chain
 * fetchGroups into fetchTemplates and read success rather than task faults.
 */
package com.taltarix.kytesdk.tool;

import com.taltarix.kytesdk.FetchDataV2;
import com.taltarix.kytesdk.utils.CallbackUtils;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

// SETUP THE REQUEST FOR SYNCING
public class SetupFetchData {

    /**
     * Outcome of a group fetch; error is null on success.
     */
    public static class FetchGroupsResult{
        public boolean success = false;
        public String error;
        public FetchGroupsResult(final boolean result, final String error){
            this.success = result;
            this.error = error;
        }
    }

    /**
     * The returned task stays pending until FetchG calls back; a null error in the callback means
     * success.
     */
    static public Task<FetchGroupsResult> fetchGroups(){
        // create it
        final TaskCompletionSource task = new TaskCompletionSource<FetchGroupsResult>();

        // create
        final FetchDataV2.FetchG fetchG = new FetchDataV2.FetchG(new CallbackUtils.CallbackWithError() {
            @Override
            public void callback(CallbackUtils.CallbackResult callbackResult) {
                if( callbackResult.error == null ){
                    task.setResult(new FetchGroupsResult(true, null));
                }
                else{
                    task.setResult(new FetchGroupsResult(false, callbackResult.error));
                }
            }
        }, true);

        // start fetching
        fetchG.getUpdatedGroupsFromServer();
        return task.getTask();
    }

    /**
     * Fetch Templates:
     */
    public static class FetchTemplatesResult{
        public boolean success = false;
        public String error;

        public FetchTemplatesResult(boolean result, String error){
            this.success = result;
            this.error = error;
        }
    }

    /**
     * The returned task completes only after t1 completes and, when the groups succeeded, after
     * the template fetch calls back.
     */
    static public Task<FetchTemplatesResult> fetchTemplates(final Task<FetchGroupsResult> t1){
        // templates are only fetched once the groups synced fine
        // create the bucket task
        final TaskCompletionSource t2 = new TaskCompletionSource<FetchTemplatesResult>();
        final Continuation<FetchGroupsResult, Object> f = new Continuation<FetchGroupsResult, Object>() {
            @Override
            public Object then(Task<FetchGroupsResult> task) throws Exception {
                // getResult is null when t1 faulted, was cancelled or completed with null; all of
                // those fall through to "Unexpected Error".
                if( task.getResult() != null && task.getResult().success ){
                    FetchDataV2.FetchT fetchT = new FetchDataV2.FetchT(new CallbackUtils.CallbackWithError() {
                        @Override
                        public void callback(CallbackUtils.CallbackResult callbackResult) {
                            if( callbackResult.error == null ){
                                t2.setResult(new FetchTemplatesResult(true, null));
                            }
                            else{
                                t2.setResult(new FetchTemplatesResult(false, callbackResult.error));
                            }
                        }
                    }, true);
                    // t2 is completed later, from the template fetch callback, not when this
                    // continuation returns.
                    fetchT.getUpdatedTemplatesFromServer();
                }
                else{
                    // inner failure
                    if( task.getResult() != null ){
                        // The group failure's error text is carried over, so the caller sees why
                        // templates were skipped.
                        final FetchTemplatesResult result = new FetchTemplatesResult(false, task.getResult().error);
                        t2.setResult(result);
                    }
                    else{
                        final FetchTemplatesResult result = new FetchTemplatesResult(false, "Unexpected Error");
                        t2.setResult(result);
                    }
                }
                return null;
            }
        };
        // continueWith runs f after t1 finishes, whatever its outcome; the task it returns is
        // dropped because t2 carries the result.
        t1.continueWith(f);

        // return the listener task
        return t2.getTask();
    }

}
