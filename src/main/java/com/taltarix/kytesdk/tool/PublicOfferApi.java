/*
 * Loads all stored public offers from the local table on a Bolts background thread and wraps the
 * outcome in a result object.
 */
package com.taltarix.kytesdk.tool;

import com.taltarix.kytesdk.sms_models.PublicOffer;
import com.taltarix.kytesdk.sqlite.PublicOffersTable;

import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;

public class PublicOfferApi {

    /**
     * Outcome of a disk read; publicOfferList is null whenever success is false.
     */
    public static class LoadFromDiskResult{
        public boolean success;
        public String message;
        public List<PublicOffer> publicOfferList;
        public LoadFromDiskResult(boolean success, String message, List<PublicOffer> publicOfferList){
            this.success = success;
            this.message = message;
            this.publicOfferList = publicOfferList;
        }
    }
    /**
     * Calls PublicOffersTable.getAll off the caller's thread. A non-null list gives success with
     * "read count=N", where N is the list size. A null list or a thrown exception gives
     * success=false with "db error". Because exceptions are caught inside, a failure shows up as a
     * result value rather than as a faulted task.
     */
    static public Task<LoadFromDiskResult> readAllFromDb(){
        // create the task
        final Task<LoadFromDiskResult> t = Task.callInBackground(new Callable<LoadFromDiskResult>() {
                @Override
                public LoadFromDiskResult call() throws Exception {
                    try{
                        // run the worker
                        final PublicOffersTable publicOffersTable = PublicOffersTable.getInstance();
                        final List<PublicOffer> publicOfferList = publicOffersTable.getAll();
                        if( publicOfferList != null ){
                            final LoadFromDiskResult result = new LoadFromDiskResult(true, "read count=" + publicOfferList.size(), publicOfferList);
                            return result;
                        }
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                    }

                    final LoadFromDiskResult result = new LoadFromDiskResult(false, "db error", null);
                    return result;
                }
            });

        // return the task
        return t;
    }
}
