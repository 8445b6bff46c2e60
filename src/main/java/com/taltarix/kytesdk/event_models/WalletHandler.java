/*
 * Records wallet transactions from classified messages. handleWalletEvents loads the shared
 * account list and account map in Globals from SessionManager when they are null; then
 * getOrCreateWalletAccount finds or creates one wallet account per sender group, and
 * createWalletTransaction builds a Transaction for debit, credit or refund labels before
 * EventHandler.genericTransactionShuffle takes over. The Globals collections are shared state: a
 * new account is added to both and both are written back to SessionManager. Exceptions are printed
 * and swallowed, so a failure ends processing of that message silently.
 */
package com.taltarix.kytesdk.event_models;

import com.taltarix.kytesdk.sms_models.BankingItem;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletHandler {

    public static final String WALLET_LABEL_CATEGORY = "wallet";

    public static class SupportedLabels {
    }

    /**
     * Maps a wallet label to a direction: refund counts as credit, and any other label, including
     * null, gives null.
     */
    public static String getTransactionType(String label) {

        if("debit".equals(label))
            return "debit";
        else if("credit".equals(label) || "refund".equals(label))
            return "credit";

        return null;
    }

    public final Transaction createWalletTransaction(Message message, String account_id) {
        Transaction transaction = null;
        try {
            final JSONObject msgObj = new JSONObject(message.getFieldValues());

            // Falls back to account_balance when balance is blank, so a message carrying only
            // account_balance still yields a balance.
            String balance = msgObj.optString("balance", null);

            if(Utility.isBlank(balance))
                balance = msgObj.optString("account_balance", null);

            final String amount =  msgObj.optString("amount", null);

            // towards prefers its own key and then for, while paidTo prefers for and then from.
            String towards = msgObj.optString("towards", null);

            if(Utility.isBlank(towards))
                towards = msgObj.optString("for", null);

            String paidTo =  msgObj.optString("for", null);

            if(Utility.isBlank(paidTo))
                paidTo = msgObj.optString("from", null);

            final String txnType = message.getLabel();


            // Only these three labels produce a transaction; any other label returns null.
            if ("debit".equals(txnType)
                    || "credit".equals(txnType)
                    || "refund".equals(txnType)) {

                // A blank amount also returns null, which makes handleWalletEvents stop.
                if(Utility.isBlank(amount)) {
                    return null;
                }

                // Stored under fixed keys; with org.json, putting a null value leaves that key
                // out.
                final JSONObject json = new JSONObject();
                json.put("balance", balance);
                json.put("amount", amount);
                json.put("towards", towards);
                json.put("from", paidTo);

                final String txnId = Utility.getRandomId();

                transaction = new Transaction(
                        txnId,
                        txnType,
                        account_id,
                        json.toString(),
                        message.getDate(),
                        WALLET_LABEL_CATEGORY,
                        message.getBody()
                );

                // Links the message to the new transaction through its id.
                message.setEventId(transaction.get_id());



            } else {
                message.getLabel();
            }

        } catch (JSONException extAll) {
            final String eAll = extAll.getMessage();
            extAll.printStackTrace();
        }  catch (Exception extAll) {
            extAll.getMessage();
            extAll.printStackTrace();
        }

        return transaction;
    }

    /**
     * Accounts are keyed wallet:groupId:1, so every sender mapping to the same group shares one
     * account; group id 42, for example, gives wallet:42:1.
     */
    public final BankingItem getOrCreateWalletAccount(final String subAddress, long date) {
        final String bankName = BankingEventsHandler.getGroupName(subAddress);
        final String groupId = BankingEventsHandler.getGroupId(subAddress);
        final String id = "wallet" + ":" + groupId + ":" + "1";
        String lastItem = "last item=" + Globals.bankAccountsArray;

        BankingItem item = null;

        // An existing account is returned as found, without updating its date.
        if(Globals.bankingItemMap != null && Globals.bankingItemMap.get(id) != null)
            item =  Globals.bankingItemMap.get(id);
        else {
            item = new BankingItem(
                    id,
                    "1",
                    bankName,
                    null,
                    "wallet",
                    0.0f,
                    0.0f,
                    date,
                    null,
                    groupId);

            // Creates the shared collections if no caller has loaded them, so this method also
            // works when called directly.
            if (Globals.bankAccountsArray == null)
                Globals.bankAccountsArray = new JSONArray();
            if (Globals.bankingItemMap == null)
                Globals.bankingItemMap = new ConcurrentHashMap<>();

            Globals.bankingItemMap.put(id, item);
            Globals.bankAccountsArray.put(id);
            // Both the id list and the full map are written back after each new account.
            SessionManager.getInstance().setBankAccountsArray(Globals.bankAccountsArray);
            SessionManager.getInstance().setBankingItemMap(BankingItem.getBankingArray(Globals.bankingItemMap));
        }

        return item;
    }

    public void handleWalletEvents(final Message message, final boolean displayTransactions, boolean shouldRefreshTransactions) {
        try {
            final String eventCategory = message.getLabelCategory();
            final String eventLabel = message.getLabel();
            final String body = message.getBody();


            final SessionManager sessionManager = SessionManager.getInstance();

            // Loaded from SessionManager only while the Globals copy is null, then reused.
            if (Globals.bankAccountsArray == null) {
                Globals.bankAccountsArray = sessionManager.getBankAccountsArray();
            }

            if (Globals.bankingItemMap == null)
                Globals.bankingItemMap = BankingItem.getBankingItems(sessionManager.getBankingMap());

            // The same account is reused for every wallet message from that sender group.
            final BankingItem item = getOrCreateWalletAccount(message.getSubAddress(), message.getDate());

            if(item == null) {
                String errorString = "handleWalletEvents : NULL account=" + item;
                return;
            }

            // A null transaction means an unsupported label or a missing amount, and the message
            // is dropped.
            Transaction walletTxn  = createWalletTransaction(message, item.getId());

            if(walletTxn == null) {
                String errorString = "handleWalletEvents : NULL transaction=" + item;
                return;
            }

            String errorString = "handleWalletEvents : account=" + item;

            Utility.getCustomGsonInstance().toJson(walletTxn);

            final EventHandler eventHandler = new EventHandler();

            // The two flags are passed through to EventHandler together with the transaction and
            // the message.
            eventHandler.genericTransactionShuffle(shouldRefreshTransactions, displayTransactions, walletTxn, message);

            item.toString();


        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

    }
}
