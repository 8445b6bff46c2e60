/*
 * Turns cached transactions into display-ready lists for a MessageLoader callback and starts
 * first-time SMS setup. The methods work on static Globals fields rather than instance state. When
 * the transaction list and expense map are both set, loadData and getTransactionsSms fire a
 * notification event; otherwise they call TransactionTable.addToGlobals. getTransactionsSms then
 * filters the transactions and adds each one's account name, logo and number before handing the
 * list to the loader.
 */
package com.taltarix.kytesdk;

import com.taltarix.kytesdk.sms_models.BankingItem;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.sqlite.CashbookMessages;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.TransactionTable;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.MessageLoader;
import com.taltarix.kytesdk.utils.Utility;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataProvider {
    public static DataProvider sharedInstance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static DataProvider getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DataProvider();
        }
        return sharedInstance;
    }

    /**
     * A null item or a wallet item (type compared case-insensitively) yields an empty string; any
     * other item yields its stored number.
     */
    public static String getAccountNumber(BankingItem bankingItem) {
        if (bankingItem != null) {
            if ("wallet".equalsIgnoreCase(bankingItem.getType())) {
                return "";
            } else {
                return bankingItem.getNumber();
            }

        }
        return "";
    }

    /**
     * Prefers the logo of the item's Group in Globals.groupMap. It falls back to the item's own
     * logo when the map, the group or the group's logo is null, so the result can still be null.
     */
    public static String getAccountLogo(BankingItem bankingItem) {
        String accountLogo = null;
        String groupId = bankingItem.getGroupId();
        ConcurrentHashMap<String, Group> groupMap = Globals.groupMap;
        if (groupMap != null) {
            Group group = groupMap.get(groupId);
            if (group != null) {
                accountLogo = group.getLogo();
            }
        }
        if (accountLogo == null) {
            accountLogo = bankingItem.getLogo();
        }

        return accountLogo;
    }

    public void loadData() {
        if (Globals.transactionList != null && Globals.expenseMap != null) {
            EventNotifierUtil.bankTransactionFragmentApiNotify();
        } else {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
            TransactionTable transactionTable = TransactionTable.getInstance();
            transactionTable.addToGlobals();
        }
    }

    public LinkedList<CashbookMessages> getAllSms() {
        MessagesTable messagesTable = MessagesTable.getInstance();
        LinkedList<CashbookMessages> messagesList = messagesTable.getAllMessage();
        return messagesList;

    }


    public void getTransactionsSms(MessageLoader messageLoader) {
        SessionManager sessionManager = SessionManager.getInstance();
        // Each value is read from SessionManager only while its Globals field is null; later calls
        // reuse the cached value.
        if (Globals.bankingItemMap == null) {
            Globals.bankingItemMap = BankingItem.getBankingItems(sessionManager.getBankingMap());
        }

        if (Globals.bankAccountsArray == null) {
            Globals.bankAccountsArray = sessionManager.getBankAccountsArray();
        }


        TransactionTable transactionTable = TransactionTable.getInstance();
       if (Globals.transactionList != null && Globals.expenseMap != null) {
            EventNotifierUtil.bankTransactionFragmentApiNotify();
        } else {
            transactionTable.addToGlobals();
        }
        LinkedList<Transaction> combinedList2 = new LinkedList<>();
        combinedList2.clear();

        // Takes one reference, so the loop keeps working on this list even if
        // Globals.transactionList is reassigned.
        CopyOnWriteArrayList<Transaction> tempflowTransactions = Globals.transactionList;
        if (tempflowTransactions != null) {
            final List<Transaction> sortedList = transactionTable.createDisplayTransactionList(tempflowTransactions);
            for (Transaction responseFlowTransaction : sortedList) {
                boolean isAllow = true;
                // Skips expense-labelled entries and entries with blank details. getLabel() is not
                // null-checked.
                if (responseFlowTransaction.getLabel().equals("labelExpense") || Utility.isBlank(responseFlowTransaction.getDetails())) {

                    isAllow = false;
                }
                if (!isAllow) {
                    continue;
                }
                ConcurrentHashMap<String, BankingItem> bankingItemMap = Globals.bankingItemMap;
                if (bankingItemMap != null) {
                    BankingItem bankingItem = bankingItemMap.get(responseFlowTransaction.getAccountId());
                    if (bankingItem != null) {
                        // A child account takes its parent's name, logo and number. If the parent
                        // id is missing from the map, the child item is used.
                        if (bankingItem.getParentAccount() != null) {
                            BankingItem parentItem = bankingItemMap.get(bankingItem.getParentAccount());
                            if (parentItem != null) {
                                bankingItem = parentItem;
                            }
                        }

                        responseFlowTransaction.setSenderName(bankingItem.getName());
                        // The logo stays empty unless the resolved logo contains "http" in any
                        // case. For example, a value starting with "HTTPS" is kept and a bare icon
                        // name is not.
                        responseFlowTransaction.setSenderLogo("");
                        if (!Utility.isBlank(getAccountLogo(bankingItem)) && getAccountLogo(bankingItem).toLowerCase().contains("http")) {
                            responseFlowTransaction.setSenderLogo(getAccountLogo(bankingItem));
                        }
                        // The number is set unless the category is "upi" (any case). A blank
                        // category still gets the number.
                        if (Utility.isBlank(responseFlowTransaction.getCategory()) || !responseFlowTransaction.getCategory().equalsIgnoreCase("upi")) {
                            responseFlowTransaction.setAccountNumber(getAccountNumber(bankingItem));
                        }
                    }
                    // Added whenever bankingItemMap is non-null, even when the account is not
                    // found and the transaction stays undecorated.
                    combinedList2.add(responseFlowTransaction);

                }
            }
        }

        // Also called with an empty list when there are no transactions.
        messageLoader.onGetTransactionList(combinedList2);

    }

    /**
     * Before offline setup is done, this sets the "promotional" notification setting to 0 and runs
     * offline processing. After that, it loads "sms" data from SQLite and also runs online
     * processing until online setup is done.
     */
    public void loadFirstTime(MessageLoader messageLoader) {

        SessionManager sessionManager = SessionManager.getInstance();

        if (!sessionManager.getIsOfflineSetupDone()) {
            sessionManager.setNotificationSetting(sessionManager.getNotificationSettingKey("promotional", null, null), 0);

            SqliteDataLoader sqliteDataLoader = new SqliteDataLoader();
            sqliteDataLoader.processOfflineStandAlone(messageLoader);
        } else {
            new SqliteDataLoader().loadDataFromSqliteNew(false, null, null, "sms", messageLoader);
            if (!SessionManager.getInstance().getIsOnlineSetupDone()) {
                SqliteDataLoader sqliteDataLoader = new SqliteDataLoader();
                sqliteDataLoader.processOnlineStandAlone(true, "application", messageLoader);
            }
        }

    }


}
