/*
 * Holds progress markers on a 0 to 100 scale for two setup phases, along with mutable counters for
 * the first phase. Progress.init clears those counters. Phase2Progress holds constants only and
 * has no state to reset.
 */
package com.taltarix.kytesdk.utils;

public class ProgressUtil {
    public static class Progress {
        public static final int START = 0;
        /**
         * In value order the stages are START 0, MESSAGES_READ 10, SPAM_FILTERED 80, CONTACTS_READ
         * 85, HOMEPAGE_PREPARED 90, MESSAGES_WRITTEN 95 and FINISH 100, so declaration order does
         * not match value order.
         */
        public static final int MESSAGES_READ = 10;
        public static final int MESSAGES_WRITTEN = 95;
        public static final int SPAM_FILTERED = 80;
        public static final int CONTACTS_READ = 85;
        public static final int HOMEPAGE_PREPARED = 90;
        public static final int FINISH = 100;

        /**
         * Equals FINISH, so reaching this marker reports the phase as complete.
         */
        public static final int SENDERS_WRITTEN = 100;

        /**
         * These three counters are static and shared by all users of the class, and only init
         * resets them.
         */
        public static int latestSpamCount = 0;

        public static int fakeSpamIncrement = 0;
        
        public static int totalMsgCount = 0;

        /**
         * Call this at the start of each run, or the counts from an earlier run carry over.
         */
        public static void init() {
            latestSpamCount = 0;
            fakeSpamIncrement = 0;
            totalMsgCount= 0;
        }
    }

    public static class Phase2Progress {
        /**
         * At -1 this sits below START, outside the 0 to 100 range of the other markers.
         */
        public static final int NULL = -1;
        public static final int START = 0;
        public static final int DATA_FETCHED = 10;
        public static final int MESSAGES_READ = 15;
        public static final int CONTACTS_READ = 20;
        /**
         * Equals FINISH, while MESSAGES_PROCESSED at 90 and HOMEPAGE_PREPARED at 95 sit below it.
         */
        public static final int MESSAGES_WRITTEN = 100;
        public static final int MESSAGES_PROCESSED = 90;
        public static final int HOMEPAGE_PREPARED = 95;
        public static final int FINISH = 100;
    }
}
