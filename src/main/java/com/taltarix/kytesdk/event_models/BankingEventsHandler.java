/*
 * Works out which account id a parsed banking message belongs to, creates and registers a new
 * banking item when none matches, and keeps item balances current. The shared state lives in
 * Globals: bankingItemMap holds items keyed by id, and bankAccountsArray is the ordered list of
 * top-level ids. Both are loaded lazily from SessionManager and written back to it after changes.
 * getTransactionAccountId builds an id from the account number, the sender's group and the account
 * type, and looks it up with findParentAccount. When that finds nothing, it creates the item and
 * links debit cards to a bank account; the sender's group comes from Globals.senderSubIdToGroupMap
 * and Globals.groupMap.
 */
package com.taltarix.kytesdk.event_models;

import com.taltarix.kytesdk.data_loaders.BankReprocessService;
import com.taltarix.kytesdk.sms_models.BankingItem;
import com.taltarix.kytesdk.sms_models.EventLabels;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankingEventsHandler {
    /**
     * Sets where a new item goes in the list: a parsed balance above 99 puts it first in
     * bankAccountsArray, and anything else puts it last. A balance of 150 goes to the top, while
     * 50 or a blank balance (read as 0) goes to the bottom.
     */
    public float amountThreshold = 99f;

    /**
     * Returns null without building anything when accountId is blank. Balance, amount, towards and
     * from are stored as given, so org.json's put leaves a null value out of the JSON. The date is
     * stored as text only when it is positive. These are the same string-valued keys that
     * AccountTransaction's constructor reads. A JSONException is printed and also gives null.
     */
    public Transaction createNewTransaction(String accType, String accountId, String balance, String amount, long updatedAt, String from, String towards, long date, String label, String labelCategory) {
        Transaction transaction = null;
        if (!Utility.isBlank(accountId)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("balance", balance);
                jsonObject.put("amount", amount);
                jsonObject.put("towards", towards);
                jsonObject.put("from", from);

                if (date > 0) {
                    jsonObject.put("date", date + "");
                }

                transaction = new Transaction(Utility.getRandomId(), accType, accountId, jsonObject.toString(), updatedAt, label, labelCategory);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return transaction;
    }

    /**
     * Groups transactions by account id and keeps their input order within each list. A list is
     * created the first time an id is seen, and an empty input gives an empty map.
     */
    public static Map<String, List<Transaction>> getMapOfTransactions(List<Transaction> transactions) {
        Map<String, List<Transaction>> accountTransactionsMap = new HashMap<>();
        for (Transaction transaction : transactions) {
            List<Transaction> transactionsList = accountTransactionsMap.get(transaction.getAccountId());
            if (transactionsList == null) {
                transactionsList = new ArrayList<>();
                accountTransactionsMap.put(transaction.getAccountId(), transactionsList);
            }
            transactionsList.add(transaction);
        }

        return accountTransactionsMap;
    }

    /**
     * Scans the item map for a key equal to accountId, ignoring case, and returns the key as it is
     * stored. The card check uses the type taken from the label passed in, not from the id.
     * Returns null when the map is not loaded or nothing matches.
     */
    public final String findParentAccount(String accountId, String label) {
        String parentItemId;
        String itemType;

        itemType = getAccountType(label);

        if (Globals.bankingItemMap != null) {
            for (String itemId : Globals.bankingItemMap.keySet()) {
                if (accountId.equalsIgnoreCase(itemId)) {
                    BankingItem bankingItem = Globals.bankingItemMap.get(itemId);
                    // A debit card linked to an account resolves to that account
                    if (itemType.equals("debitCard") && !Utility.isBlank(bankingItem.getParentAccount())) {
                        parentItemId = bankingItem.getParentAccount();
                    } else {
                        parentItemId = itemId;
                    }
                    return parentItemId;
                }
            }
        }

        return null;
    }

    /**
     * Builds an item id by concatenation. The group name is cut to its first six characters, and
     * NONE is used when it is blank. Example: account 4321, group name ABCDEFGH and type debitCard
     * give 4321ABCDEFdebitCard.
     */
    public final String buildItemId(String accNumber, String senderId, String label) {
        String groupName = getGroupName(senderId);
        if (Utility.isBlank(groupName)) {
            groupName = "NONE";
        }
        groupName = (groupName.length() > 6 ? (groupName.substring(0, 6)) : groupName);
        return accNumber + groupName + label;
    }

    /**
     * Maps a label to an item type by checking the EventLabels sets in a fixed order: debit card,
     * then wallet, account and credit card. A label found in more than one set takes the first
     * match. Unknown labels give an empty string, which getTransactionAccountId treats as no
     * account.
     */
    public final String getAccountType(String labelValue) {
        String itemType;

        if (EventLabels.debitCard.contains(labelValue)) {
            itemType = "debitCard";
        } else if (EventLabels.wallets.contains(labelValue)) {
            itemType = "wallet";
        } else if (EventLabels.account.contains(labelValue)) {
            itemType = "account";
        } else if (EventLabels.creditCard.contains(labelValue)) {
            itemType = "creditCard";
        } else {
            itemType = "";
        }

        return itemType;
    }

    /**
     * Picks an item by bank name and type alone. The name must match exactly, while the type match
     * ignores case. An id is returned only when exactly one item matches; no match, or two
     * accounts of the same bank, give null, so an ambiguous message is left unassigned. Blank
     * label or group name also gives null.
     */
    public final String findUniqueAccountId(String label, String groupName) throws JSONException {
        SessionManager manager = SessionManager.getInstance();

        if (Globals.bankAccountsArray == null) {
            Globals.bankAccountsArray = manager.getBankAccountsArray();
        }
        if (Globals.bankingItemMap == null) {
            Globals.bankingItemMap = BankingItem.getBankingItems(manager.getBankingMap());
        }

        String uniqueId = null;
        int count = 0;
        if (Globals.bankingItemMap != null) {
            for (String itemId : Globals.bankingItemMap.keySet()) {
                BankingItem bankingItem = Globals.bankingItemMap.get(itemId);
                if (bankingItem != null && !Utility.isBlank(label) && !Utility.isBlank(groupName)) {
                    if (groupName.equals(bankingItem.getName()) && bankingItem.getType().equalsIgnoreCase(label)) {
                        count++;
                        uniqueId = itemId;
                    }
                }
            }
            if (count == 1) {
                return uniqueId;
            }
        }
        return null;
    }

    /**
     * Wallet messages are classified by WalletHandler. Blank and upi channels share the same
     * keyword tests, and any other channel gives null. The tests run in order on the lowercased
     * type, so creditcard_payment_due resolves to credit because that word is tested first. The
     * wallet channel match is case sensitive; the upi match is not.
     */
    public static String getTransactionType(String transactionType, String channel) {
        String transactionTypeToReturn = null;

        if ("wallet".equals(channel)) {
            transactionTypeToReturn = WalletHandler.getTransactionType(transactionType);
        }
        else if (Utility.isBlank(channel)) {
            if (transactionType.toLowerCase().contains("credit")) {
                transactionTypeToReturn = "credit";
            } else if (transactionType.toLowerCase().contains("balance")) {
                transactionTypeToReturn = "balance";
            } else if (transactionType.toLowerCase().contains("debit")) {
                transactionTypeToReturn = "debit";
            } else if (transactionType.toLowerCase().contains("payment_due")) {
                transactionTypeToReturn = "payment_due";
            } else if (transactionType.toLowerCase().contains("payment_done")) {
                transactionTypeToReturn = "payment_done";
            } else {
                transactionTypeToReturn = null;
            }
        }
        else if ("upi".equalsIgnoreCase(channel)) {
            if (transactionType.toLowerCase().contains("credit")) {
                transactionTypeToReturn = "credit";
            } else if (transactionType.toLowerCase().contains("balance")) {
                transactionTypeToReturn = "balance";
            } else if (transactionType.toLowerCase().contains("debit")) {
                transactionTypeToReturn = "debit";
            } else if (transactionType.toLowerCase().contains("payment_due")) {
                transactionTypeToReturn = "payment_due";
            } else if (transactionType.toLowerCase().contains("payment_done")) {
                transactionTypeToReturn = "payment_done";
            } else {
                transactionTypeToReturn = null;
            }
        }

        return transactionTypeToReturn;
    }


    /**
     * Returns the sender's group id only when that group is present in Globals.groupMap. It
     * returns null when the group is missing or when either map is not loaded.
     */
    public static String getGroupId(String senderId) {
        String groupId = null;
        if (Globals.senderSubIdToGroupMap != null && Globals.groupMap != null) {
            groupId = Globals.senderSubIdToGroupMap.get(senderId);
            if (Globals.groupMap.get(groupId) == null) {
                groupId = null;
            }
        }
        return groupId;
    }

    /**
     * Does the same lookup as getGroupId but returns the group's name. buildItemId and
     * findUniqueAccountId compare against this name.
     */
    public static String getGroupName(String senderId) {
        String groupId = null;
        String groupName = null;
        if (Globals.senderSubIdToGroupMap != null && Globals.groupMap != null) {
            groupId = Globals.senderSubIdToGroupMap.get(senderId);
            if (groupId != null && Globals.groupMap.get(groupId) != null) {
                groupName = Globals.groupMap.get(groupId).getName();
            } else {
                groupName = null;
            }
        }
        return groupName;
    }

    /**
     * Returns the id a transaction should be booked to, or null when the label gives no
     * transaction type or no account type. With an account number, an existing item is found
     * through its built id, or through its parent for a linked card. If none exists, a new item is
     * created, both shared structures are saved, and the same lookup gives the final id. Without
     * an account number, an id can only be found, never created.
     */
    public String getTransactionAccountId(String label, String accNumber, String balance, String limit, long date, String senderId, String channel) throws JSONException {
        // The matching threads each make their own handler: the shared account map and list are created and filled by one at a time.
        synchronized (BankingEventsHandler.class) {
        JSONArray accountsArray = null;
        String accountId = null;

        String transactionType = getTransactionType(label, channel);
        String labelValue = getAccountType(label);

        if (!Utility.isBlank(transactionType) && !Utility.isBlank(labelValue)) {

            if (!Utility.isBlank(accNumber)) {
                String itemId = null;
                itemId = findParentAccount(buildItemId(accNumber, senderId, labelValue), label);
                // A known item returns here, before anything is saved, so repeated messages for
                // the same account change nothing.
                if (!Utility.isBlank(itemId)) {
                    return itemId;
                } else {
                    if (Globals.bankAccountsArray == null) {
                        Globals.bankAccountsArray = new JSONArray();
                    }

                    // The group name and logo fill the new item's display fields. When the sender
                    // has no known group both stay null, and the sibling counts below then find
                    // nothing.
                    String groupName = null, groupLogo = null;
                    if (Globals.senderSubIdToGroupMap != null && Globals.groupMap != null) {
                        String groupId = Globals.senderSubIdToGroupMap.get(senderId);
                        if (groupId != null && Globals.groupMap.get(groupId) != null) {
                            groupName = Globals.groupMap.get(groupId).getName();
                            groupLogo = Globals.groupMap.get(groupId).getLogo();
                        } else {
                            groupName = null;
                        }
                    }


                    int count = 0;

                    itemId = buildItemId(accNumber, senderId, labelValue);

                    if (labelValue.equalsIgnoreCase("debitCard")) {
                        if (Globals.bankAccountsArray == null) {
                            Globals.bankAccountsArray = new JSONArray();
                        }
                        if (Globals.bankingItemMap == null) {
                            Globals.bankingItemMap = new ConcurrentHashMap<>();
                        }

                        BankingItem parent = null;
                        // Counts this bank's accounts already in the list. With exactly one, the
                        // new card becomes that account's card and is not listed on its own. With
                        // none or several, the card is listed on its own.
                        for (int i = 0; i < Globals.bankAccountsArray.length(); i++) {
                            try {
                                BankingItem item = Globals.bankingItemMap.get(Globals.bankAccountsArray.getString(i));
                                if (!Utility.isBlank(groupName) && item != null && item.getType().equalsIgnoreCase("account") && groupName.equalsIgnoreCase(item.getName())) {
                                    count++;
                                    parent = item;
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                        float currentBal = 0f;
                        if (!Utility.isBlank(balance)) {
                            currentBal = Utility.formatCurrency(balance);
                        }
                        BankingItem bankingItem = new BankingItem(itemId, accNumber, groupName, groupLogo, labelValue, currentBal, 0f, date, null, getGroupId(senderId));
                        Globals.bankingItemMap.put(itemId, bankingItem);

                        accountId = itemId;

                        if (count == 1) {
                            parent.addCard(accountId);
                            bankingItem.setParentAccount(parent.getId());
                        } else {
                            if (currentBal > amountThreshold) {
                                addToBankAccounts(accountId, true);
                            } else {
                                addToBankAccounts(accountId, false);
                            }
                        }
                    } else if (labelValue.equalsIgnoreCase("account")) {

                        if (Globals.bankAccountsArray == null) {
                            Globals.bankAccountsArray = new JSONArray();
                        }
                        if (Globals.bankingItemMap == null) {
                            Globals.bankingItemMap = new ConcurrentHashMap<>();
                        }

                        try {
                            // Counts this bank's accounts listed before the new one is added, so
                            // that only the bank's first account takes over its standalone cards.
                            for (int i = 0; i < Globals.bankAccountsArray.length(); i++) {
                                BankingItem item = Globals.bankingItemMap.get(Globals.bankAccountsArray.getString(i));
                                if (!Utility.isBlank(groupName) && item != null && item.getType().equalsIgnoreCase("account") && groupName.equalsIgnoreCase(item.getName())) {
                                    count++;
                                }
                            }
                            float currentBal = 0f;
                            if (!Utility.isBlank(balance)) {
                                currentBal = Utility.formatCurrency(balance);
                            }
                            BankingItem bankingItem = new BankingItem(itemId, accNumber, groupName, groupLogo, labelValue, currentBal, 0f, date, null, getGroupId(senderId));
                            Globals.bankingItemMap.put(itemId, bankingItem);

                            accountId = itemId;

                            if (currentBal > amountThreshold) {
                                addToBankAccounts(accountId, true);
                            } else {
                                addToBankAccounts(accountId, false);
                            }

                            accountsArray = new JSONArray();
                            // First account of this bank adopts the bank's debit cards listed on their own
                            if (count == 0) {
                                for (int i = 0; i < Globals.bankAccountsArray.length(); i++) {
                                    BankingItem item = Globals.bankingItemMap.get(Globals.bankAccountsArray.getString(i));
                                    if (!Utility.isBlank(groupName) && item != null && item.getType().equalsIgnoreCase("debitCard") && groupName.equalsIgnoreCase(item.getName())) {
                                        accountsArray.put(i);
                                        bankingItem.addCard(item.getId());
                                        item.setParentAccount(bankingItem.getId());
                                    }
                                }
                                // Indices are removed from the highest down, so each removal
                                // leaves the lower saved indices pointing at the right entries.
                                // Removing from the lowest up would shift the later ones. The new
                                // account is in the list but has type account, so it is never
                                // removed here.
                                for (int i = accountsArray.length() - 1; i >= 0; i--) {
                                    Globals.bankAccountsArray.remove(accountsArray.getInt(i));
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        if (Globals.bankAccountsArray == null) {
                            Globals.bankAccountsArray = new JSONArray();
                        }
                        if (Globals.bankingItemMap == null) {
                            Globals.bankingItemMap = new ConcurrentHashMap<>();
                        }

                        float currentBal = 0f;
                        if (!Utility.isBlank(balance)) {
                            currentBal = Utility.formatCurrency(balance);
                        }
                        // Wallets and credit cards get a zero credit limit and no email here. They
                        // are always listed on their own, never linked to a parent.
                        float creditLimit = 0f;

                        if (currentBal > amountThreshold) {
                            addToBankAccounts(itemId, true);
                        } else {
                            addToBankAccounts(itemId, false);
                        }

                        JSONArray email = null;

                        BankingItem bankingItem = new BankingItem(itemId, accNumber, groupName, groupLogo, labelValue, currentBal, creditLimit, date, email, getGroupId(senderId));
                        Globals.bankingItemMap.put(itemId, bankingItem);
                    }

                }

                // The list and the map are saved together so the stored copies agree. The map is
                // saved as the array that BankingItem.getBankingArray builds.
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.setBankAccountsArray(Globals.bankAccountsArray);
                sessionManager.setBankingItemMap(BankingItem.getBankingArray(Globals.bankingItemMap));

                // Resolving the new id again means a debit card that was just linked to an account
                // returns that account's id instead of its own.
                accountId = findParentAccount(itemId, label);

            } else {
                // Without an account number, debit card and account messages both look for the
                // bank's single account. Wallet and credit card messages look for the bank's
                // single item of their own type. In each case the result is null when the bank has
                // none or several.
                if (labelValue.equalsIgnoreCase("debitCard") || labelValue.equalsIgnoreCase("account")) {
                    labelValue = "account";
                } else {
                    if (labelValue.equalsIgnoreCase("wallet") || labelValue.equalsIgnoreCase("creditCard")) {
                        accountId = findUniqueAccountId(labelValue, getGroupName(senderId));
                    }
                    return accountId;
                }
                accountId = findUniqueAccountId(labelValue, getGroupName(senderId));
            }
        }

        return accountId;
        }
    }

    /**
     * Rebuilds the list instead of inserting in place: with toTop the id goes first, otherwise
     * last, and the new array replaces Globals.bankAccountsArray. Callers create that array first
     * because it is read without a null check. No duplicate check is made, and nothing is saved
     * here.
     */
    public final void addToBankAccounts(String id, boolean toTop) {
        JSONArray bankAccountsArray = new JSONArray();
        if (toTop) {
            bankAccountsArray.put(id);
        }
        for (int i = 0; i < Globals.bankAccountsArray.length(); i++) {
            try {
                bankAccountsArray.put(Globals.bankAccountsArray.get(i));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        if (!toTop) {
            bankAccountsArray.put(id);
        }
        Globals.bankAccountsArray = bankAccountsArray;
    }

    /**
     * Sets an item's balance and update time, then saves the whole map. Returns the balance as
     * text, so 1250.5f gives "1250.5". Returns null when the id is unknown, and in that case
     * nothing is saved.
     */
    public String updateAccountBalance(String accountId, float balance, long date) {
        SessionManager sessionManager = SessionManager.getInstance();

        if (Globals.bankingItemMap == null) {
            Globals.bankingItemMap = BankingItem.getBankingItems(sessionManager.getBankingMap());
        }

        if (Globals.bankingItemMap != null) {
            BankingItem bankingItem = Globals.bankingItemMap.get(accountId);
            if (bankingItem != null) {
                bankingItem.setBalance(balance);
                bankingItem.setUpdatedAt(date);
                sessionManager.setBankingItemMap(BankingItem.getBankingArray(Globals.bankingItemMap));
                return balance + "";
            }
        }
        return null;
    }

    /**
     * Skips entries that lack an id, a time or a balance. Each applied entry saves the whole map
     * again through updateAccountBalance.
     */
    public void updateAllBalances(List<BankReprocessService.BankBal> balList) {
        if (balList == null) {
            return;
        }

        for (BankReprocessService.BankBal bankBal : balList) {
            String accountId = bankBal.accountId;
            if (accountId == null || bankBal.updatedAt == null || bankBal.balance == null) {
                continue;
            }
            Float balance = bankBal.balance;
            updateAccountBalance(accountId, balance, bankBal.updatedAt);
        }
    }
}
