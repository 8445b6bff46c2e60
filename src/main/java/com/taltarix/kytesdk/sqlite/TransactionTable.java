/*
 * Keeps bank transactions in the bankTransactions table, with an in-memory TransactionCache in
 * front of it. The constructor runs once through the synchronized getInstance and loads every row
 * into the cache, newest updatedAt first. After that, all reads, counts and sorted lists come from
 * the cache rather than the database. insert and updateAll update the cache, and write to the
 * database as well only when file is true; flushCleanToDisk empties the table and rewrites it from
 * the cache. addToGlobals and createDisplayTransactionList build the shared transaction list and
 * the per-month expense sums in Globals for the UI.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.event_models.BankingEventsHandler;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionTable {
    public static final String NAME = "bankTransactions";
    /**
     * Both statements add nullable TEXT columns; the constructor, writeTransactions and updateAll
     * read or write these columns.
     */
    public static final String ADD_CATEGORY_COLUMN = "ALTER TABLE " + TransactionTable.NAME + " ADD COLUMN category TEXT DEFAULT NULL";
    public static final String ADD_MESSAGE_COLUMN = "ALTER TABLE " + TransactionTable.NAME + " ADD COLUMN message TEXT DEFAULT NULL";
    public static TransactionTable instance;

    /**
     * displayList and expenseSums are replaced with new objects on each
     * createDisplayTransactionList call.
     */
    public CopyOnWriteArrayList<Transaction> displayList;
    /**
     * Maps a month-year key from Utility.getMonthYear to the sum of debit amounts for that month.
     */
    public ConcurrentHashMap<String, Float> expenseSums;
    public TransactionCache cache;

    /**
     * Reads the whole table synchronously. An empty table gives an empty cache; if a read fails
     * part way, the cache starts with the rows read before the failure.
     */
    public TransactionTable() {
        DatabaseHelper db = DatabaseHelper.getInstance();
        List<Transaction> transactionList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + NAME + " ORDER BY updatedAt DESC";

        Cursor c = null;
        try {
            c = db.getReadableDatabase().rawQuery(selectQuery, null);
            // looping through all rows and adding to list

            if (c.moveToFirst()) {
                do {
                    Transaction transaction = new Transaction(c.getString(c.getColumnIndex("_ID")),
                            c.getString(c.getColumnIndex("label")),
                            c.getString(c.getColumnIndex("accountId")),
                            c.getString(c.getColumnIndex("details")),
                            c.getLong(c.getColumnIndex("updatedAt")),
                            c.getString(c.getColumnIndex("category")),
                            c.getString(c.getColumnIndex("message")));

                    transactionList.add(transaction);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        cache = new TransactionCache(transactionList);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and load the table only
     * once.
     */
    public static synchronized TransactionTable getInstance() {
        if (instance == null)
            instance = new TransactionTable();
        return instance;
    }


    /**
     * Holds transactions in list order plus a map from _id to each entry and its list position, so
     * upsert replaces an entry in place without scanning the list. The cache's own methods never
     * remove entries, so stored positions stay valid.
     */
    public static class TransactionCache {

        public static class Twin {

            public Transaction t;
            public int pos;

            public Twin(Transaction t, int POS) {
                this.t = t;
                pos = POS;
            }
        }

        public List<Transaction> transactions;
        public Map<String, Twin> twins;
        /**
         * Guards transactions and twins in get, upsert, updateAll and get(accountId); count reads
         * the size without it.
         */
        public final Object lock = new Object();

        /**
         * Copies the given list. When two entries share an id, twins keeps the later one while
         * both stay in the list, so an upsert for that id replaces only the later position.
         */
        public TransactionCache(List<Transaction> initializations) {
            transactions = new ArrayList<Transaction>(initializations);
            twins = new HashMap<String, Twin>();
            for (int i = 0; i < transactions.size(); i++) {
                Transaction t = transactions.get(i);
                Twin twin = new Twin(t, i);
                twins.put(t.get_id(), twin);
            }
        }

        /**
         * Returns a copy, so callers can sort or iterate it without changing the cache or holding
         * the lock.
         */
        public List<Transaction> get() {
            synchronized (lock) {
                List<Transaction> newList = new ArrayList<Transaction>(transactions);
                return newList;
            }
        }

        public int count() {
            return transactions.size();
        }

        /**
         * Example: with ids [a, b], upserting a new b replaces index 1, while upserting c appends
         * it at index 2 and records position 2. A null transaction is ignored.
         */
        public void upsert(Transaction t) {
            synchronized (lock) {
                if (t == null)
                    return;
                String key = t.get_id();
                Twin twin = twins.get(key);
                if (twin != null) {
                    int POS = twin.pos;
                    twins.put(key, new Twin(t, POS));
                    transactions.set(POS, t);
                } else {
                    int POS = transactions.size();
                    transactions.add(t);
                    twins.put(key, new Twin(t, POS));
                }
            }
        }

        /**
         * Java monitors are reentrant, so upsert can take the lock again here, and other lock
         * holders see the whole batch applied at once.
         */
        public void updateAll(List<Transaction> newt) {
            synchronized (lock) {
                for (Transaction t : newt) {
                    upsert(t);
                }
            }
        }

        /**
         * Keeps cache order and matches accountId exactly; accountId must be non-null because
         * equals is called on it.
         */
        public List<Transaction> get(String accountId) {
            synchronized (lock) {
                List<Transaction> newList = new ArrayList<Transaction>();
                for (Transaction t : transactions) {
                    if (accountId.equals(t.getAccountId())) {
                        newList.add(t);
                    }
                }
                return newList;
            }
        }
    }

    /**
     * Sorts a copy, newest updatedAt first, and publishes every transaction whose label is
     * non-null and does not contain "balance". Globals.expenseMap is reset to empty and not filled
     * here. Only the notification is posted to the main looper; the globals are replaced on the
     * calling thread.
     */
    public void addToGlobals() {
        List<Transaction> transactionList = cache.get();

        Collections.sort(transactionList, new Comparator<Transaction>() {
            @Override
            public int compare(Transaction t1, Transaction t2) {
                if (t1.getUpdatedAt() < t2.getUpdatedAt())
                    return 1;
                else if (t1.getUpdatedAt() > t2.getUpdatedAt())
                    return -1;
                else
                    return 0;
            }
        });

        Globals.transactionList = new CopyOnWriteArrayList<>();
        Globals.expenseMap = new ConcurrentHashMap<>();

        for (Transaction t : transactionList) {
            if (t.getLabel() == null)
                continue;
            if (t.getLabel().contains("balance"))
                continue;
            Globals.transactionList.add(t);
        }

        Globals.getMainLooperHandler().post(new Runnable() {

            @Override
            public void run() {
                EventNotifierUtil.bankTransactionFragmentApiNotify();
            }
        });
    }

    /**
     * Inserts each transaction as a new row in one transaction and leaves the cache untouched. A
     * row the database rejects only makes insert return -1, so the other rows still commit. A
     * thrown exception, for example from a null list, skips setTransactionSuccessful, so nothing
     * is committed.
     */
    public final void writeTransactions(final List<Transaction> transactionList) {
        DatabaseHelper db = DatabaseHelper.getInstance();
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            for (Transaction transaction : transactionList) {
                ContentValues values = new ContentValues();
                values.put("_ID", transaction.get_id());
                values.put("label", transaction.getLabel());
                values.put("accountId", transaction.getAccountId());
                values.put("updatedAt", transaction.getUpdatedAt());
                values.put("details", transaction.getDetails());
                values.put("category", transaction.getCategory());
                values.put("message", transaction.getMessage());
                database.insert(NAME, null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Counts cached transactions whose label is not exactly "balance". Unlike addToGlobals, this
     * counts labels such as "ac_balance" and null labels.
     */
    public int getTransactionCount() {
        int count = 0;
        List<Transaction> list = cache.get();
        if (list == null)
            return count;
        for (Transaction t : list) {
            String label = t.getLabel();
            if (!"balance".equals(label)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the cache size, so the count includes upserts not yet written to disk and leaves out
     * rows written only through writeTransactions.
     */
    public int count(DatabaseHelper db) {
        return cache.count();
    }

    /**
     * The delete commits on its own before writeTransactions opens its transaction; afterwards the
     * table holds exactly the cached transactions.
     */
    public void flushCleanToDisk() {
        DatabaseHelper db = DatabaseHelper.getInstance();
        SQLiteDatabase database = db.getWritableDatabase();
        database.delete(TransactionTable.NAME, null, null);
        List<Transaction> transactionList = cache.get();
        writeTransactions(transactionList);
    }

    /**
     * Counts cached transactions updated after timestamp that BankingEventsHandler classes as
     * credit or debit; unlabelled ones are skipped.
     */
    public int getTransactionCountPastTimestamp(DatabaseHelper db, long timestamp) {
        int counts = 0;
        List<Transaction> transactionList = cache.get();
        for (Transaction transaction : transactionList) {
            String label = transaction.getLabel();
            // Only strictly later timestamps count; a transaction stamped exactly at timestamp is
            // left out.
            if (label != null && transaction.getUpdatedAt() > timestamp) {
                String transactionType = BankingEventsHandler.getTransactionType(label, transaction.getCategory());
                if ("credit".equals(transactionType) || "debit".equals(transactionType)) {
                    counts++;
                }
            }
        }
        return counts;
    }

    /**
     * With file true, the row is written first and then cached. The cache is updated even if the
     * write failed, because writeTransactions catches its own exceptions.
     */
    public void insert(DatabaseHelper db, Transaction message, boolean file) {
        if (!file) {
            cache.upsert(message);
        } else {
            writeTransactions(Arrays.asList(message));
            cache.upsert(message);
        }
    }

    // writes to the database only if file is true, else only updates the cache
    public void updateAll(DatabaseHelper db, List<Transaction> messageList, boolean file) {
        if (!file) {
            cache.updateAll(messageList);
        } else {

            SQLiteDatabase database = db.getWritableDatabase();
            // A null list returns here only in the file branch; in the other branch it goes
            // straight to cache.updateAll.
            if (messageList == null)
                return;

            database.beginTransaction();
            try {

                for (int i = 0; i < messageList.size(); i++) {
                    Transaction transaction = messageList.get(i);
                    ContentValues values = new ContentValues();
                    values.put("label", transaction.getLabel());
                    values.put("accountId", transaction.getAccountId());
                    values.put("updatedAt", transaction.getUpdatedAt());
                    values.put("details", transaction.getDetails());
                    values.put("category", transaction.getCategory());
                    values.put("message", transaction.getMessage());
                    // This is an update, not an insert: a transaction with no row for its _ID
                    // changes nothing on disk, yet the call below still adds it to the cache.
                    database.update(NAME, values, "_ID=?", new String[]{String.valueOf(transaction.get_id())});
                }
                database.setTransactionSuccessful();
                // Runs only after every row update succeeded. If an update throws, the catch skips
                // both the commit and this call, so neither disk nor cache changes.
                cache.updateAll(messageList);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
            }
        }
    }

    // want to read from the cache
    public List<Transaction> get(DatabaseHelper db, String accountId) {
        List<Transaction> transactionList = cache.get(accountId);
        // Sorts oldest updatedAt first, the opposite of addToGlobals; sorting the copy leaves the
        // cache order unchanged.
        Collections.sort(transactionList, new Comparator<Transaction>() {
            @Override
            public int compare(Transaction t1, Transaction t2) {
                if (t1.getUpdatedAt() < t2.getUpdatedAt())
                    return -1;
                else if (t1.getUpdatedAt() > t2.getUpdatedAt())
                    return 1;
                else
                    return 0;
            }
        });
        return transactionList;
    }

    // want to read from the cache
    public List<Transaction> get() {
        List<Transaction> transactionList = cache.get();
        // Uses the same ascending order as the account-filtered get, over all cached transactions.
        Collections.sort(transactionList, new Comparator<Transaction>() {
            @Override
            public int compare(Transaction t1, Transaction t2) {
                if (t1.getUpdatedAt() < t2.getUpdatedAt())
                    return -1;
                else if (t1.getUpdatedAt() > t2.getUpdatedAt())
                    return 1;
                else
                    return 0;
            }
        });
        return transactionList;
    }

    /**
     * A "labelExpense" header row, with a random id and the month-year text as its details, is
     * added before the first transaction of each month. A header appears only the first time a
     * month is seen, so the input must already be grouped by month for each header to sit above
     * that month's rows. A null input returns null and leaves the fields and Globals unchanged.
     */
    public List<Transaction> createDisplayTransactionList(List<Transaction> transactionList) {
        if (transactionList == null)
            return null;

        displayList = new CopyOnWriteArrayList<>();
        expenseSums = new ConcurrentHashMap<>();

        for (Transaction transaction : transactionList) {

            String yearMonth = Utility.getMonthYear(transaction.getUpdatedAt());
            JSONObject details = null;
            if (!Utility.isBlank(transaction.getDetails())) {
                try {
                    details = new JSONObject(transaction.getDetails());
                    // Transactions whose details mark them as duplicate are left out of both the
                    // list and the sums. When the details fail to parse, details stays null and
                    // the transaction is kept.
                    if (details.has("duplicate") && details.getBoolean("duplicate"))
                        continue;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // On the first transaction of a month, that month's sum starts at 0, so a month with
            // no debits still has a total of 0.
            if (expenseSums.get(yearMonth) == null) {
                Transaction label = new Transaction(Utility.getRandomId(), "labelExpense", transaction.getAccountId(), yearMonth,
                        transaction.getUpdatedAt(), transaction.getCategory(), transaction.getMessage());
                expenseSums.put(yearMonth, 0f);
                displayList.add(label);

            }
            displayList.add(transaction);
            // Only labels containing "debit" with a non-blank amount add to the month's sum.
            // Example: two debits that formatCurrency turns into 100 and 50 give that month 150.
            if (transaction.getLabel() != null && transaction.getLabel().contains("debit")) {
                if (!Utility.isBlank(transaction.getDetails())) {
                    if (details != null) {
                        try {
                            if (details.has("amount")) {
                                String amount = details.getString("amount");
                                if (!Utility.isBlank(amount)) {
                                    Float amountInt = Utility.formatCurrency(amount);
                                    expenseSums.put(yearMonth, expenseSums.get(yearMonth) + amountInt);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Globals gets the sums once, after every transaction is processed; the returned list is
        // the same object this instance keeps in displayList.
        Globals.initTransactionExpenseMapGlobals(expenseSums);
        return displayList;
    }
}
