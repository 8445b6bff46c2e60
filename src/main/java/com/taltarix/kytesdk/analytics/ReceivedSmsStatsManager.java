/*
 * Keeps running counts of received SMS by category and label in a stats object that
 * SessionManagerHelper stores, and reports them to Amplitude from time to time.
 * trackReceivedSmsStats reads the stored ReceivedSmsStats, updates its counters through
 * trackStatsInObject and writes it back. sendAnalyticsAndResetStats sends those counters, plus the
 * personal sent and received counts for messages since the last reset time. It then stores a fresh
 * stats object and records the current time as the new start. Both entry points are static
 * synchronized methods, so they lock on the class and a read-modify-write of the stored stats
 * cannot interleave with a reset.
 */
package com.taltarix.kytesdk.analytics;

import com.taltarix.kytesdk.event_models.BankingEventsHandler;
import com.taltarix.kytesdk.event_models.MovieHandler;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.utils.DontObfuscate;
import com.taltarix.kytesdk.utils.Utility;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReceivedSmsStatsManager {

    /**
     * Read-modify-write of the stored counters. The write is the last step, so if any earlier step
     * throws, the exception is logged and the stored stats stay as they were.
     */
    public static synchronized void trackReceivedSmsStats(Message message) {
        try {
            ReceivedSmsStats receivedSmsStats = SessionManagerHelper.getInstance().getReceivedSmsStats();
            trackStatsInObject(receivedSmsStats, message);
            Utility.getCustomGsonInstance().toJson(receivedSmsStats);
            SessionManagerHelper.getInstance().setReceivedSmsStats(receivedSmsStats);
        } catch (Exception e) {
            Utility.logMyExeption("Failed ReceivedSmsStatsManager.trackReceivedSmsStats()", e);
        }
    }

    /**
     * The catch only prints the trace, so the reset at the end runs whether or not building and
     * sending the two events succeeded.
     */
    public static synchronized void sendAnalyticsAndResetStats() {
        ReceivedSmsStats receivedSmsStats = SessionManagerHelper.getInstance().getReceivedSmsStats();
        long lastTs = SessionManagerHelper.getInstance().getReceivedSmsStatsLastTs();
        String debugString = "last=" + new Date(lastTs);

        try {
            // The previous reset time is passed to getTopMessages to choose which messages feed
            // the personal counts.
            PersonalChatStats chatStats = buildPersonalChatStats(lastTs);

            // Gson turns the counter fields into a JSON string, and the string is parsed into an
            // org.json object so the fields can be sent as event properties.
            String receivedSmsStatsJson = Utility.getCustomGsonInstance().toJson(receivedSmsStats);
            JSONObject receivedSmsStatsJsonObject = new JSONObject(receivedSmsStatsJson);
            debugString += "\nsending props=" + receivedSmsStatsJsonObject;
            AmplitudeAnalytics.trackBackgroundEvent("Received Sms Stats", receivedSmsStatsJsonObject);

            String chatStatsJson = Utility.getCustomGsonInstance().toJson(chatStats);
            JSONObject chatStatsJsonObject = new JSONObject(chatStatsJson);
            debugString += "\n[personal] sending props=" + chatStatsJsonObject;
            AmplitudeAnalytics.trackBackgroundEvent("Personal Chat Stats", chatStatsJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The counters restart from zero and the start time moves to now, so the next report
        // covers only what happens after this call.
        SessionManagerHelper.getInstance().setReceivedSmsStats(new ReceivedSmsStats());
        SessionManagerHelper.getInstance().setReceivedSmsStatsLastTs(new Date().getTime());
    }

    /**
     * Only messages whose category is "personal" are counted, matched without regard to case
     * (unlike trackStatsInObject), and those with a null sub-address are skipped. Type 1 counts as
     * received and any other type as sent. The per-address tallies are not part of the returned
     * object.
     */
    public static PersonalChatStats buildPersonalChatStats(long lastTs) {
        String debugString = "";
        List<Message> messages = MessagesTable.getInstance().getTopMessages(lastTs);
        PersonalChatStats result = new PersonalChatStats();
        HashMap<String, Integer> uniqueVisitedMap = new HashMap<>();
        HashMap<String, Integer> uniqueSenders = new HashMap<>();
        HashMap<String, Integer> uniqueRecipients = new HashMap<>();

        for (Message message : messages) {
            if (!"personal".equalsIgnoreCase(message.getCategory()))
                continue; //ignore non personal
            String address = message.getSubAddress();
            if (address == null)
                continue;

            // Example: for one address, three personal messages of type 1 and one of type 2 give
            // receivedCount 3 and sentCount 1, and that address maps to 4 in uniqueVisitedMap.
            if (message.getType() == 1) {
                result.receivedCount++;
                incrementCount(uniqueSenders, address);
            } else {
                result.sentCount++;
                incrementCount(uniqueRecipients, address);
            }
            incrementCount(uniqueVisitedMap, address);
        }

        debugString += "\nUniques = " + uniqueVisitedMap.size() + " > 10 = " + countAboveThreshold(uniqueVisitedMap, 10);
        debugString += "\nRecd = " + countAboveThreshold(uniqueSenders, 10);
        debugString += "\nSent = " + countAboveThreshold(uniqueRecipients, 10);

        return result;
    }

    /**
     * Counts keys whose value is strictly greater than threshold. With threshold 10, a value of
     * exactly 10 is not counted. A null value would throw when it is unboxed.
     */
    public static int countAboveThreshold(Map<String, Integer> map, int threshold) {
        int res = 0;
        for (String key : map.keySet())
            if (map.get(key) > threshold)
                res++;
        return res;
    }


    /**
     * Adds one message to the counters. totalCount always goes up. At most one of the three
     * category counters goes up, using an exact, case-sensitive match. At most one label bucket
     * goes up. Labels are checked in order: otp, movie booking, offer, train ticket. The banking
     * transaction type is consulted only when none of them match, so an otp message is never
     * counted as a bank transaction.
     */
    public static void trackStatsInObject(ReceivedSmsStats receivedSmsStats, Message message) {
        receivedSmsStats.totalCount++;
        if ("personal".equals(message.getCategory())) {
            receivedSmsStats.personalCount++;
        } else if ("promotional".equals(message.getCategory())) {
            receivedSmsStats.promotionalCount++;
        } else if ("transactional".equals(message.getCategory())) {
            receivedSmsStats.transactionalCount++;
        }

        if ("otp".equals(message.getLabel())) {
            receivedSmsStats.otpCount++;
        } else if ("movie_booking".equals(message.getLabel())
                || "movie_booking_link".equals(message.getLabel())
                || MovieHandler.isEventBookingSms(message.getLabel(), message.getLabelCategory())) {
            receivedSmsStats.movieBookingCount++;
        } else if ("offer".equals(message.getLabel())) {
            receivedSmsStats.offerCount++;
        } else if ("train-ticket-booking".equals(message.getLabel())) {
            receivedSmsStats.trainTicketCount++;
        } else {
            String transactionType = BankingEventsHandler.getTransactionType(message.getLabel(), message.getLabelCategory());
            // Balance messages count as bank transactions along with credit and debit ones.
            // walletCount is raised only inside this branch, so every wallet increment comes with
            // a bank increment.
            if ("credit".equals(transactionType)
                    || "debit".equals(transactionType)
                    || "balance".equals(transactionType)) {
                receivedSmsStats.bankTransactionCount++;
                if ("wallet".equals(message.getLabelCategory())) {
                    receivedSmsStats.walletCount++;
                }
            }
        }
    }

    /**
     * Sends the given stats object once under its own event name. It does not touch the stored
     * counters or the reset time.
     */
    public static void sendInitReceivedSmsStatsAnalytics(ReceivedSmsStats receivedSmsStats) {
        String gsonString = Utility.getCustomGsonInstance().toJson(receivedSmsStats);
        try {
            String response = Utility.getCustomGsonInstance().toJson(receivedSmsStats);
            JSONObject eventProps = new JSONObject(response);
            String dbgString = "sending init props=" + eventProps;
            AmplitudeAnalytics.trackBackgroundEvent("Init Received Sms Stats", eventProps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key is treated as 0, so the first call for a key stores 1.
     */
    public static void incrementCount(Map<String, Integer> map, String key) {
        if (!map.containsKey(key))
            map.put(key, 0);
        map.put(key, map.get(key) + 1);
    }

    /**
     * Its two counters are what the Personal Chat Stats event carries, and each report builds a
     * new instance from zero.
     */
    @DontObfuscate
    public static class PersonalChatStats {
        public int sentCount;
        public int receivedCount;

        public PersonalChatStats() {
            sentCount = 0;
            receivedCount = 0;
        }
    }

    /**
     * Stored between reports through SessionManagerHelper and turned into JSON with Gson for the
     * Received Sms Stats event. Every counter starts at zero.
     */
    public static class ReceivedSmsStats {
        public int totalCount;
        public int personalCount;
        public int transactionalCount;
        public int promotionalCount;
        public int otpCount;
        public int bankTransactionCount;
        public int walletCount;
        public int movieBookingCount;
        public int trainTicketCount;
        public int offerCount;

        public ReceivedSmsStats() {
            totalCount = 0;
            personalCount = 0;
            transactionalCount = 0;
            promotionalCount = 0;
            otpCount = 0;
            bankTransactionCount = 0;
            walletCount = 0;
            movieBookingCount = 0;
            trainTicketCount = 0;
            offerCount = 0;
        }
    }


}
