/*
 * Rebuilds per-account bank balances from the stored transactions, guarded by a stored state and
 * an in-memory running flag. reprocessBankTransactionsInIsolation lets one caller through at a
 * time and returns early if the state is already complete. Otherwise it marks the state running,
 * recomputes, and then marks it complete, even on failure. recomputeBankBalances groups the
 * filtered transactions by account and folds each account's list in order to find its last
 * reported balance. It then saves all balances, calls passbookAccountNotify and writes the
 * transactions back. markBankRestart sets the state so that the next call runs again.
 */
package com.taltarix.kytesdk.data_loaders;

import com.taltarix.kytesdk.event_models.BankTest;
import com.taltarix.kytesdk.event_models.BankingEventsHandler;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.sqlite.TransactionTable;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankReprocessService {
    /**
     * Read and written only under reprocessLock. It is true while a reprocess is in progress in
     * this process.
     */
    public static boolean reprocessRunning;
    public static final Object reprocessLock = new Object();
    public static final int BANK_STATE_RESTART = 1;
    public static final int BANK_STATE_COMPLETE = 2;
    public static final int BANK_STATE_RUNNING = 3;

    public static final String LOGTAG = "``ReprocessBankServ";

    public static void reprocessBankTransactionsInIsolation() {
        // The check and the set happen under the lock, so two callers at once cannot both start;
        // the second one returns immediately.
        synchronized (reprocessLock) {
            if (reprocessRunning)
                return;
            reprocessRunning = true;
        }

        // The flag must be cleared before this early return, or every later call would be turned
        // away.
        if (SessionManagerHelper.getInstance().getBankReprocessState() == BANK_STATE_COMPLETE) {
            synchronized (reprocessLock) {
                reprocessRunning = false;
            }
            return;
        }

        SessionManagerHelper.getInstance().setBankReprocessState(BANK_STATE_RUNNING);

        try {
            recomputeBankBalances();
            // markBankComplete changes the state only while it is still RUNNING, so a
            // markBankRestart made during the recompute is kept and the next call reprocesses.
            markBankComplete();
        } catch (Exception e) {
            e.getMessage();
            Utility.setCrasString("context", "reprocessBankTransactionsInIsolation", e);
            // A failure also ends in COMPLETE, so the recompute is not repeated on every call;
            // only markBankRestart opens it again.
            markBankComplete();
        } finally {
            // The running flag is cleared on both the success and the failure path.
            synchronized (reprocessLock) {
                reprocessRunning = false;
            }
        }
    }

    /**
     * The transactions are loaded once, and this same list is written back in step 3, so any
     * changes made to these objects while processing are saved.
     */
    public static void recomputeBankBalances() {
        //step 1. get all transactions
        List<Transaction> allTransactions = TransactionTable.getInstance().get();

        //step2. group bank transactions by account id
        Map<String, List<Transaction>> accIdToTransaction = BankingEventsHandler.getMapOfTransactions(BankTest.filterDCB(allTransactions));

        List<BankBal> bankBalList = new ArrayList<>();

        for (String accountId : accIdToTransaction.keySet()) {
            List<Transaction> transactions = accIdToTransaction.get(accountId);
            BankBal result = foldLeft(accountId, transactions);
            String resultMessage = "reprocessBT : result=" + result;
            // An account with an empty or null list gives null and is left out of the update.
            if (result != null)
                bankBalList.add(result);
        }

        String listMessage = "reprocessBT : bankBalList = " + bankBalList;


        // The balances are saved before passbookAccountNotify is called, and both happen before
        // the transactions are written back.
        new BankingEventsHandler().updateAllBalances(bankBalList);
        EventNotifierUtil.passbookAccountNotify();

        //step3. update transactions
        TransactionTable.getInstance().updateAll(DatabaseHelper.getInstance(), allTransactions, true);
        TransactionTable.getInstance().addToGlobals();

    }

    /**
     * Walks an account's transactions in list order, giving processCurrentTransaction the ones
     * accepted before each. A transaction with a null status is skipped and not added to that
     * history. The last non-null accountBalance wins, together with that transaction's updatedAt.
     * Example: balances of 100, none and 250 leave 250. If no transaction reports a balance,
     * balance and updatedAt stay null, but the BankBal is still returned.
     */
    private static BankBal foldLeft(String accountId, List<Transaction> transactions) {
        if (transactions == null || transactions.size() == 0)
            return null;

        ArrayList<Transaction> prevTransactions = new ArrayList<>();
        BankBal result = new BankBal();
        result.accountId = accountId;
        for (Transaction transaction : transactions) {
            HashMap<String, Object> currentStatus = BankTest.processCurrentTransaction(prevTransactions, transaction);
            if (currentStatus == null)
                continue;
            // The cast expects the status map to hold the balance as a Float; any other type would
            // throw ClassCastException.
            Float balance = (Float) currentStatus.get("accountBalance");
            if (balance != null) {
                result.balance = balance;
                result.updatedAt = transaction.getUpdatedAt();
            }
            prevTransactions.add(transaction);
        }

        return result;
    }

    public static void markBankComplete() {
        int currentState = SessionManagerHelper.getInstance().getBankReprocessState();
        if (currentState != BANK_STATE_RUNNING) {
            return;
        }

        SessionManagerHelper.getInstance().setBankReprocessState(BANK_STATE_COMPLETE);

    }

    /**
     * Sets the state unconditionally, so it also replaces COMPLETE or RUNNING.
     */
    public static void markBankRestart() {
        SessionManagerHelper.getInstance().setBankReprocessState(BANK_STATE_RESTART);
    }

    public static class BankBal {
        public String accountId;
        public Long updatedAt;
        public Float balance;

        @Override
        public String toString() {
            return "BankBal{" +
                    "accountId='" + accountId + '\'' +
                    ", updatedAt=" + updatedAt +
                    ", balance=" + balance +
                    '}';
        }
    }
}
