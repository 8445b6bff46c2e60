/*
 * Progress callbacks for spam filtering and for group filtering, reported as counts.
 */
package com.taltarix.kytesdk.utils;

public interface IprogressListner {

    /**
     * Along with done and total, spam progress carries the current sender and a separate latest
     * count.
     */
    void onSpamFilterUpdate(String curentSender, int done, int latest, int total);

    void onGroupFilterUpdate(String tag, int done, int total);
}
