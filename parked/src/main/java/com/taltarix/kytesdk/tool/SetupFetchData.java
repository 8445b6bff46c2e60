package com.taltarix.kytesdk.tool;

import com.taltarix.kytesdk.FetchDataV2;
import com.taltarix.kytesdk.utils.CallbackUtils;

import q.f;
import q.g;
import q.l;

// SETUP THE REQUEST FOR SYNCING
public class SetupFetchData {

    public static class FetchGroupsResult{
        public boolean success = false;
        public String error;
        public FetchGroupsResult(final boolean result, final String error){
            this.success = result;
            this.error = error;
        }
    }

    /**
     * Fetching starts before this returns. Success is true only when the callback's error is null;
     * otherwise the result carries that error string.
     */
    static public g<FetchGroupsResult> fetchGroups(){
        // create it
        final l task = new l<FetchGroupsResult>();

        // create
        final FetchDataV2.FetchG fetchG = new FetchDataV2.FetchG(new CallbackUtils.CallbackWithError() {
            @Override
            public void callback(CallbackUtils.CallbackResult callbackResult) {
                if( callbackResult.error == null ){
                    task.c(new FetchGroupsResult(true, null));
                }
                else{
                    task.c(new FetchGroupsResult(false, callbackResult.error));
                }
            }
        }, true);

        // start fetching
        fetchG.getUpdatedGroupsFromServer();
        return task.a;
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

    static public g<FetchTemplatesResult> fetchTemplates(final g<FetchGroupsResult> t1){
        // templates are only fetched once the groups synced fine
        // create the bucket task
        final l t2 = new l<FetchTemplatesResult>();
        final f<FetchGroupsResult, Object> f = new f<FetchGroupsResult, Object>() {
            @Override
            public Object then(g<FetchGroupsResult> task) throws Exception {
                // A null groups result gives "Unexpected Error" and a failed one passes its own
                // error on; only success starts the templates fetch.
                if( task.e() != null && task.e().success ){
                    FetchDataV2.FetchT fetchT = new FetchDataV2.FetchT(new CallbackUtils.CallbackWithError() {
                        @Override
                        public void callback(CallbackUtils.CallbackResult callbackResult) {
                            if( callbackResult.error == null ){
                                t2.c(new FetchTemplatesResult(true, null));
                            }
                            else{
                                t2.c(new FetchTemplatesResult(false, callbackResult.error));
                            }
                        }
                    }, true);
                    fetchT.getUpdatedTemplatesFromServer();
                }
                else{
                    // inner failure
                    if( task.e() != null ){
                        final FetchTemplatesResult result = new FetchTemplatesResult(false, task.e().error);
                        t2.c(result);
                    }
                    else{
                        final FetchTemplatesResult result = new FetchTemplatesResult(false, "Unexpected Error");
                        t2.c(result);
                    }
                }
                // Callers see only what reaches t2; the value returned here is not their result.
                return null;
            }
        };
        t1.c(f, g.i, null);

        // return the listener task
        return t2.a;
    }

}
