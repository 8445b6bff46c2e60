/*
 * Builds two daily engagement notifications from local data, each counted from the last midnight
 * onward. The bank summary runs only when at least one transaction has been recorded since then.
 * It collects each stored account's name, number and balance, orders them from highest to lowest
 * balance and posts one line per account. The spam summary posts only when at least three
 * promotional messages arrived since midnight. Both pass their text and a tag string to
 * Notifications.createEngagementNotification.
 */
package com.taltarix.kytesdk.receivers;

import com.taltarix.kytesdk.sms_models.BankingItem;
import com.taltarix.kytesdk.sms_models.Notifications;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.TransactionTable;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class EngagementNotifications {

    /**
     * Pairs a display label with a balance so the accounts can be sorted by balance before the
     * text is built.
     */
    public static class BalanceInfo {
        public String label;
        public float balance;

        public BalanceInfo(String label, float balance) {
            this.label = label;
            this.balance = balance;
        }
    }

    public static void showBankBalanceNotification() {

        // ensure atleast 1 transaction exists.
        long lastMidnightTime = Utility.getLastMidnightTime();
        int minCount = 0;
        int transactionsCount = TransactionTable.getInstance().getTransactionCountPastTimestamp(DatabaseHelper.getInstance(), lastMidnightTime);
        // With minCount at 0 any positive count passes, so a day with no transactions since
        // midnight posts nothing.
        if (transactionsCount <= minCount) {
            return;
        }


        SessionManager sessionManager = SessionManager.getInstance();

        // get banking info.
        JSONArray bankAccountsArray = sessionManager.getBankAccountsArray();
        ConcurrentHashMap<String, BankingItem> bankingItemMap = BankingItem.getBankingItems(sessionManager.getBankingMap());

        // iterate and create a list, that is to be sorted & show it
        List<BalanceInfo> sortedBalances = new ArrayList<>();
        Iterator it = bankingItemMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // The map key is only used for lookup; each value supplies the label "name - number"
            // and the balance.
            BankingItem bankingItem = bankingItemMap.get(key);
            String label = bankingItem.getName() + " - " + bankingItem.getNumber();
            sortedBalances.add(new BalanceInfo(label, bankingItem.getBalance()));
        }

        // sort bankingItems.
        Collections.sort(sortedBalances, new Comparator<BalanceInfo>() {
            @Override
            public int compare(BalanceInfo o1, BalanceInfo o2) {
                // Sorts in descending order: the larger balance returns -1 and comes first. Equal
                // balances keep their relative order because Collections.sort is stable.
                if (o1.balance > o2.balance) {
                    return -1;
                } else if (o1.balance < o2.balance) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // create notification string.
        String notificationText = "";
        // The prefix starts empty and becomes a newline after the first item, so there is no
        // leading or trailing newline. For example, balances 500.0 for "A - 1" and 1200.5 for "B -
        // 2" give "B - 2: INR 1200.5/-\nA - 1: INR 500.0/-". With no accounts the text stays
        // empty.
        String prefix = "";
        for (BalanceInfo balanceInfo: sortedBalances) {
            String item = balanceInfo.label + ": INR " + balanceInfo.balance + "/-";
            notificationText += prefix + item;
            prefix = "\n";
        }

        String title = "Closing Balance. " + Utility.getShortDateWithYear(new Date().getTime());
        Notifications.createEngagementNotification(title, notificationText, "bank", "engagement-bank-balance-summary");
    }

    public static void showSpamCountNotification() {
        long lastMidnightTime = Utility.getLastMidnightTime();
        int totalCount = MessagesTable.getInstance().countCategoryPastTimestamp(DatabaseHelper.getInstance(), "promotional", lastMidnightTime);
        // With fewer than three promotional messages since midnight, for example 2, no spam
        // summary is posted.
        if (totalCount < 3) {
            return;
        }

        String emoji = Notifications.newString(0x1F603);
        String spam = "Kyte saved you from " + totalCount + " spam messages today. Review these messages, if we made a mistake you can correct it by moving the message out of spam. Long press the SMS to see options.";
        Notifications.createEngagementNotification("Today\u2019s Spam Summary", spam, "spam", "engagement-spam-summary");
    }
}
