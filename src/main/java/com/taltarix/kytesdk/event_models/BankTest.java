/*
 * Rebuilds the order of parsed bank-message transactions for an account and estimates the running
 * balance after each one. Raw messages become Transaction objects and are filtered to known
 * labels. Each history entry is turned into a DummyTransaction carrying its transaction type,
 * account type, amount, reported balance and any stored seq and accBalance. shuffleAndFix takes a
 * recent window behind an anchor, has shuffle build every position of the new transaction plus
 * every duplicate choice, replays each candidate with simulaterAll and simulateOne from the
 * anchor's balance, and keeps the one with the smallest summed mismatch before renumbering seq.
 * processCurrentTransaction and the file replay write the winning seq, balances and flags back
 * into each Transaction's details JSON, where later calls read them again as anchor and ordering.
 */
package com.taltarix.kytesdk.event_models;

import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.TestUtils;
import com.taltarix.kytesdk.utils.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for parsing, account lookup, ordering search and balance simulation; the nested
 * classes are plain mutable holders with public fields.
 */
public class BankTest {

    /**
     * Running balance shared by every step of one simulation; null means no balance is known yet.
     * clone gives each candidate ordering its own copy of the anchor balance, because simulateOne
     * overwrites the field as it goes.
     */
    public static class DummyBalance {
        public Float balance;
        public DummyBalance(Float b) {
            balance = b;
        }
        @Override
        public String toString() {
            String s = "{";
            s += "balance:" + ((balance == null) ? "null" : balance);
            return s + "}";
        }
        @Override
        public DummyBalance clone() {
            return new DummyBalance(balance);
        }
    }

    /**
     * Working form of one transaction in the ordering search: seq is its position, tType comes
     * from extractTransactionType, balance is the figure the message reported, and accBalance,
     * estimatedBal, actualBal and diffBal are written by simulateOne. optional marks an item that
     * shuffle tries both ways, and duplicate makes simulateOne skip it.
     */
    public static class DummyTransaction {
        public String _id;
        public Integer seq;
        public String tType;
        public String aType;
        public long updatedAt;
        public Float balance;
        public Float amount;
        public Float accBalance;
        public Float estimatedBal;
        public Float actualBal;
        public Float diffBal;
        public boolean optional = false;
        public boolean duplicate = false;

        public DummyTransaction() {}

        @Override
        public String toString() {
            String s = "{";
            s += "accBalance:" + accBalance + ", ";
            s += "_id:" + _id + ", ";
            s += "seq:" + seq  + ", ";
            s += "tType:" + tType  + ", ";
            s += "aType:" + aType  + ", ";
            s += "updatedAt:" + updatedAt  + ", ";
            s += "balance:" + balance  + ", ";
            s += "amount:" + amount  + ", ";
            s += "estimatedBal:" + estimatedBal  + ", ";
            s += "actualBal:" + actualBal  + ", ";
            s += "diffBal:" + diffBal  + ", ";
            s += "optional:" + optional  + ", ";
            s += "duplicate:" + duplicate  + ", ";

            try {
                JSONObject j1 = new JSONObject();
                j1.put("accBalance", accBalance);
                j1.put("balance", balance);
                j1.put("amount", amount);
                j1.put("seq", seq);
                j1.put("_id", _id);
                j1.put("diffBal", diffBal);
                j1.put("estimatedBal", estimatedBal);
                j1.put("optional", optional);
                return j1.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return "<jsonexception>";
            }
        }

        @Override
        public DummyTransaction clone() {
            // The copy shares the immutable Float and String values and keeps both flags, but
            // estimatedBal, actualBal and diffBal are not copied, so a clone starts with them
            // null.
            DummyTransaction copy = new DummyTransaction(accBalance, _id, seq, tType, aType, updatedAt,
                    balance, amount);
            copy.duplicate = this.duplicate;
            copy.optional = this.optional;
            return copy;

        }

        public DummyTransaction(Float accBalance, String _id, Integer seq, String tType, String aType, long updatedAt, Float balance,
                       Float amount) {
            this.accBalance = accBalance;
            this._id = _id;
            this.seq = seq;
            this.tType = tType;
            this.aType = aType;
            this.updatedAt = updatedAt;
            this.balance = balance;
            this.amount = amount;
        }
    }

    /**
     * Next id handed out by createTransaction as a decimal string; it is bumped on every call,
     * even when the input is then rejected, so ids can have gaps but do not repeat within the
     * process.
     */
    public static int transactionCounter = 0;
    /**
     * Labels that count for messages with a blank or upi category in isKnownTransaction; only the
     * keys are read, never the Boolean values.
     */
    public static HashMap<String, Boolean> knownTransactionLabels = new HashMap<>();

    static {
        knownTransactionLabels.put("ac_debit", true);
        knownTransactionLabels.put("ac_credit", true);
        knownTransactionLabels.put("ac_balance", true);

        knownTransactionLabels.put("dc_debit", true);
        knownTransactionLabels.put("cc_debit", true);
        knownTransactionLabels.put("cc_credit", true);
        knownTransactionLabels.put("cc_balance", true);

        knownTransactionLabels.put("wc_debit", true);
        knownTransactionLabels.put("wc_credit", true);

        knownTransactionLabels.put("credit", true);
        knownTransactionLabels.put("debit", true);
        knownTransactionLabels.put("balance", true);
    }

    // returns a list of transactions
    public static List<DummyTransaction> copyTransactions(
            List<DummyTransaction> transactions, boolean shouldClone) throws JSONException {
        // With shouldClone false the new list holds the same objects, so flag changes show in both
        // lists; shuffle passes true so each candidate ordering can be marked and simulated
        // without touching the others. An empty input gives an empty list.
        ArrayList<DummyTransaction> returnList = new ArrayList<>();
        for (DummyTransaction t : transactions) {
            DummyTransaction t2 = t;
            if(shouldClone) {
                t2 = t.clone();
            }
            returnList.add(t2);
        }
        return returnList;
    }

    // this is the error function
    public static Float amountDiff(Float f1, Float f2) {
        // Either side missing yields null, which callers treat as no comparison; otherwise the
        // absolute difference is rounded to a whole number, so 100.25 against 99.75 gives 0.5,
        // which Math.round turns into 1.
        if(f1 == null || f2 == null) {
            return null;
        }
        float t = Math.abs(f1 - f2);
        t = Math.round(t);
        return t;
    }

    /**
     * Wallet messages count only when WalletHandler maps the label to debit or credit; blank and
     * upi categories count when the label is in knownTransactionLabels; any other category is
     * dropped. "wallet" is matched case-sensitively here while "upi" is not.
     */
    public static boolean isKnownTransaction(Transaction t) {
        if("wallet".equals(t.getCategory())) {
            String tType = WalletHandler.getTransactionType(t.getLabel());
            if("debit".equals(tType) || "credit".equals(tType)) {
                return true;
            }
            return false;
        }
        else if(Utility.isBlank(t.getCategory())) {
            return knownTransactionLabels.containsKey(t.getLabel());
        }
        else if("upi".equalsIgnoreCase(t.getCategory())) {
            return knownTransactionLabels.containsKey(t.getLabel());
        }
        else {
            return false;
        }
    }

    /**
     * Account record keyed by group, account type and the last two pan digits; balance is a
     * primitive, so the file replay stores an unknown balance as -1.
     */
    public static class DummyAccount {
        public String group;
        public float balance;
        public String id;
        public String type;
        public String pan;

        // for debugging
        @Override
        public String toString() {
            return id + " (" + balance + ")";
        }
    }

    public static class DummyAccountManager {
        public ArrayList<DummyAccount> accounts = new ArrayList<>();


        /**
         * group and tType must be non-null since equals is called on them. tType is matched
         * against the account type and aType against the stored pan, and a null or empty aType
         * matches every pan, so a lookup without pan can return several accounts.
         */
        public List<DummyAccount> findAccounts(String group, String tType, String aType) {
            ArrayList<DummyAccount> returnList = new ArrayList<>();
            for(DummyAccount a : accounts) {
                boolean match = group.equals(a.group) && tType.equals(a.type);
                if(match && !isBlankString(aType)) {
                    match = aType.equals(a.pan);
                }

                if(match) {
                    returnList.add(a);
                }
            }
            return returnList;
        }



        // creates a new account and adds to our database list
        public DummyAccount addAccount(String group, String type, String pan) {
            // No check for an existing account is made; callers run getExistingAccount first. The
            // id joins the three parts with dashes, so group g, type cc and pan 42 give g-cc-42,
            // and an empty pan leaves a trailing dash.
            DummyAccount a = new DummyAccount();
            a.balance = 0;
            a.group = group;
            a.type = type;
            a.pan = pan;
            a.id = group + "-" + type + "-" + pan;
            accounts.add(a);
            return a;
        }



        /**
         * Returns the live backing list, so later additions through addAccount show up in it.
         */
        public List<DummyAccount> getAll() {
            return accounts;
        }

        /**
         * Returns the single matching account or null. A dc lookup first tries the group's ac
         * account and uses it only when exactly one exists, so dc messages post to that ac
         * account; otherwise the lookup is by type and pan, and zero or several matches both give
         * null, which lets the caller open a new account when it has a pan.
         */
        public DummyAccount getExistingAccount(String group, String type, String pan) {
            List<DummyAccount> returnList = null;

            if(type.equals("dc")) {
                // don't insert dc as separate account
                List<DummyAccount> acList = findAccounts(group, "ac", null);
                if(acList.size() == 1) {
                    returnList = acList;
                }
            }
            if(returnList == null) {
                returnList = findAccounts(group, type, pan);
            }

            if(returnList.size() == 0) {
                return null;
            }
            else if(returnList.size() == 1) {
                return returnList.get(0);
            }
            else {
                return null;
            }
        }

    }




    /**
     * Keeps each account's transactions in arrival order under the account id; the lists are
     * handed out live, so later writes to details are seen by every holder.
     */
    public static class DummyTransactionManager {
        public HashMap<String, List<Transaction>> transactionsByAccount;

        public DummyTransactionManager() {
            transactionsByAccount = new HashMap<>();
        }

        public void addTransaction(String accountId, Transaction t) {
            if(!transactionsByAccount.containsKey(accountId)) {
                transactionsByAccount.put(accountId, new ArrayList<Transaction>());
            }
            transactionsByAccount.get(accountId).add(t);
        }

        /**
         * Linear scan of the account's list; every stored transaction needs a non-null _id, and
         * the first match wins if ids repeat.
         */
        public Transaction getTransactionById(String accountId, String _id) {
            if(!transactionsByAccount.containsKey(accountId)) {
                return null;
            }
            List<Transaction> list = transactionsByAccount.get(accountId);
            for(Transaction t : list) {
                if(t._id.equals(_id)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * An unknown account gives a fresh empty list that is not stored, so adding to it does not
         * register the account.
         */
        public List<Transaction> getTransactionList(String accountId) {
            if(!transactionsByAccount.containsKey(accountId)) {
                return new ArrayList<>();
            }
            else {
                return transactionsByAccount.get(accountId);
            }
        }
    }

    /**
     * Only null and the empty string count as blank; whitespace-only text does not.
     */
    public static boolean isBlankString(String s) {
        return s == null || s.length() == 0;
    }

    public static Transaction createTransaction(JSONObject inputRaw) {
        // The id is taken before the input is checked, so a rejected message still consumes a
        // number.
        String _id = transactionCounter + "";
        transactionCounter++;

        // Messages without a label or without a fields object yield null and are skipped by
        // callers.
        String label = inputRaw.optString("label", "");
        if(label == null || label.length() == 0) {
            return null;
        }

        JSONObject tempObj = inputRaw.optJSONObject("fields");
        if(tempObj == null) {
            return null;
        }

        // The whole fields object is kept as JSON text in details; createTransactionJ parses it
        // again and later steps write seq and balance results back into it.
        String details = tempObj.toString();

        // A missing timestamp becomes 0, which sorts the message first and gives it the earliest
        // date string.
        Long updatedAt = inputRaw.optLong("timestamp");
        Transaction t = new Transaction(_id, inputRaw.optString("label", ""), "", details, updatedAt);
        String s1 = "createTransaction : inputRaw=" + inputRaw + ", t.id=" + t._id + ", t.label="
                + t.label + ", t.details=" + t.details;
        return t;
    }


    public static String toDateString(long ts) {
        // Dates are read in the fixed GMT+5:30 zone and cut to the yyyy-MM-dd prefix, so timestamp
        // 0 is 05:30 there and becomes 1970-01-01; shuffleAndFix groups history by day with this
        // string.
        TimeZone tz = TimeZone.getTimeZone("GMT+5:30");
        Date d = new Date(ts);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        df.setTimeZone(tz);
        return df.format(d).substring(0, 10);
    }

    public static class OtpRep {
        public String otpCode;
        public float timeoutSeconds;
        public OtpRep(String otpCode, float timeoutSeconds) {
            this.otpCode = otpCode;
            this.timeoutSeconds = timeoutSeconds;
        }
    }

    /**
     * Parses details on every call, so any seq and accBalance written back earlier are picked up.
     * A balance message without a usable balance, or a credit or debit without an amount, gives
     * null and is dropped; a debit with amount Rs 1,500.00 and balance 2,000 yields amount 1500
     * and balance 2000.
     */
    public static DummyTransaction createTransactionJ(Transaction t) throws JSONException {
        // builds a DummyTransaction from the transaction's label, category and details
        String tType = extractTransactionType(t.label, t.category);
        String aType = extractAccType(t.label, t.category);

        DummyTransaction tJ = new DummyTransaction();


        tJ._id = t._id;
        tJ.tType = tType;
        tJ.aType = aType;
        tJ.updatedAt = t.updatedAt;

        JSONObject tempObj = new JSONObject(t.details);
        if(tempObj.has("seq")) {
            tJ.seq = tempObj.getInt("seq");
        }
        // accBalance is only present once an earlier round has written it; an anchor reads it as
        // the simulation's starting balance.
        if(tempObj.has("accBalance")) {
            tJ.accBalance = (float)tempObj.getDouble("accBalance");
        }


        // Any tType other than balance, credit and debit skips both branches, and the object is
        // returned with amount and balance null.
        if(tType.equals("balance")) {
            Float balance = getBalance(aType, tempObj);
            if(balance == null) {
                return null;
            }

            tJ.balance = balance;
        }
        else if(tType.equals("credit") || tType.equals("debit")) {
            // parse amount
            Float amount = getAmount(aType, tempObj);
            if(amount == null) {
                return null;
            }

            Float balance = getBalance(aType, tempObj);
            tJ.amount = amount;

            // The reported balance is optional for credits and debits; without it simulateOne
            // carries the estimate forward instead.
            if(balance != null) {
                tJ.balance = balance;
            }
        }

        return tJ;
    }

    public static Float getAmount(String atype, JSONObject tempObj) {
        // optString gives the null default when the key is missing and the text null when the
        // stored value is JSON null, so both cases mean no amount.
        String s = tempObj.optString("amount", null);
        if(s == null || s.equals("null")) {
            return null;
        }
        return extractAmount(s);
    }

    public static Float getBalance(String atype, JSONObject tempObj) {
        String s = tempObj.optString("balance", null);
        if(s == null || s.equals("null")) {
            return null;
        }
        return extractAmount(s);
    }

    /**
     * Wallet messages are always wc. For blank and upi categories the label prefix decides,
     * checked in order cc_, dc, wc_, ac_, and the bare labels debit and credit count as dc; the dc
     * check has no underscore, so any label starting with dc matches. Other categories and
     * unmatched labels give the empty string, which the file replay treats as unassigned.
     */
    public static String extractAccType(String label, String category) {
        String atype = "";
        if("wallet".equalsIgnoreCase(category)) {
            return "wc";
        }
        else if(Utility.isBlank(category)) {
            if (label.indexOf("cc_") == 0) {
                atype = "cc";
            } else if (label.indexOf("dc") == 0) {
                atype = "dc";
            } else if (label.indexOf("wc_") == 0) {
                atype = "wc";
            } else if (label.indexOf("ac_") == 0) {
                atype = "ac";
            } else if (label.equals("debit") || label.equals("credit")) {
                atype = "dc";
            } else {
                atype = "";
            }
        }
        else if("upi".equalsIgnoreCase(category)) {
            if (label.indexOf("cc_") == 0) {
                atype = "cc";
            } else if (label.indexOf("dc") == 0) {
                atype = "dc";
            } else if (label.indexOf("wc_") == 0) {
                atype = "wc";
            } else if (label.indexOf("ac_") == 0) {
                atype = "ac";
            } else if (label.equals("debit") || label.equals("credit")) {
                atype = "dc";
            } else {
                atype = "";
            }
        }
        else {
            atype = "";
        }
        return atype;

    }

    public static float extractAmount(String amountStr) {
        float amount = 0.0f;
        // Every character except digits, dot and minus is removed, then trailing dots, so INR
        // 1,234.50 becomes 1234.50 and 1,500. ends as 1500. Text that still cannot be parsed, such
        // as an empty result or one with two dots, is reported through Utility.setCrasString and
        // the method returns 0.
        amountStr = amountStr.replaceAll("[^\\d\\.-]", "");
        amountStr = amountStr.replaceAll("[.]+$", "");
        try {
            amount = Float.parseFloat(amountStr);
        } catch (NumberFormatException e) {
            e.getLocalizedMessage();
            e.printStackTrace();
            Utility.setCrasString("amount", "|"+amountStr+"|", e);
        }
        return amount;
    }


    /**
     * Keeps only digits and returns the last two, so XX1234 gives 34; fewer than two digits give
     * the empty string. Accounts are told apart by these two digits alone.
     */
    public static String extractPan(String PanStr) {
        PanStr = PanStr.replaceAll("[^\\d]", "");
        if(PanStr.length() < 2) {
            return "";
        }
        else {
            return PanStr.substring(PanStr.length() - 2);
        }
    }

    /**
     * Matching is by substring in the order balance, debit, credit, so ac_balance is a balance and
     * cc_debit a debit, and a label holding both balance and debit counts as a balance. Wallet
     * labels are delegated to WalletHandler.
     */
    public static String extractTransactionType(String label, String category) {
        String returnStr = "";
        if("wallet".equalsIgnoreCase(category)) {
            return WalletHandler.getTransactionType(label);
        }
        else if(Utility.isBlank(category)) {
            if(label.contains("balance")) {
                returnStr = "balance";
            }
            else if(label.contains("debit")) {
                returnStr = "debit";
            }
            else if(label.contains("credit")) {
                returnStr = "credit";
            }
            else {
                returnStr = "";
            }
        }
        else if("upi".equalsIgnoreCase(category)) {
            if(label.contains("balance")) {
                returnStr = "balance";
            }
            else if(label.contains("debit")) {
                returnStr = "debit";
            }
            else if(label.contains("credit")) {
                returnStr = "credit";
            }
            else {
                returnStr = "";
            }
        }
        else {
            returnStr = "";
        }
        return returnStr;
    }

    /**
     * Keeps the known transactions in their original order in a new list; the input list is not
     * changed.
     */
    public static List<Transaction> filterDCB(List<Transaction> original) {
        int t1 = original.size();
        ArrayList<Transaction> returnList = new ArrayList<>();
        for(Transaction t : original) {
            if(isKnownTransaction(t)) {
                returnList.add(t);
            }
        }

        return returnList;
    }

    /**
     * Because amountDiff rounds first, a delta of 2 accepts a gap of 2.4 (rounded to 2) but not
     * 2.5 (rounded to 3); a null on either side is never close.
     */
    public static boolean isAmountClose(Float f1, Float f2, float delta) {
        boolean returnValue = false;
        Float t1 = amountDiff(f1, f2);
        if(t1 == null) {
            return false;
        }
        else if(t1 <= delta) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Null on either side returns false; in shuffleAndFix this means a candidate with no
     * comparable balance never displaces an earlier choice.
     */
    public static boolean isLess(Float f1, Float f2) {
        if(f1 == null || f2 == null) {
            return false;
        }
        else if(f1 < f2) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Runs one new transaction against the supplied history and returns a map with accountBalance,
     * the running balance after the chosen ordering and possibly null, and
     * modifiedTransactionList, the Transaction objects whose details were rewritten in place. Null
     * is returned when shuffleAndFix gives no result or a JSON step fails. The history is filtered
     * to known labels, but the current transaction is passed on as is.
     */
    public static HashMap<String, Object> processCurrentTransaction(
            List<Transaction> originalTransactionList, Transaction currentTransaction) {
        if(Logtag.isEvent) {
            String s = "processCurrentTransaction " + currentTransaction;
        }

        // map all transactions, including the current one, by id
        HashMap<String, Transaction> originalTransactionMap = new HashMap<String, Transaction>();
        for(Transaction t : originalTransactionList) {
            originalTransactionMap.put(t.get_id(), t);
        }
        // The current transaction goes into the id map so its own entry in the chosen window is
        // written back too; a repeated id keeps the later object.
        originalTransactionMap.put(currentTransaction.get_id(), currentTransaction);

        List<Transaction> allDcbTransactionList = filterDCB(originalTransactionList);

        // runs shuffleAndFix on the list
        try {
            HashMap<String, Object> newAccAndTransactions = shuffleAndFix(allDcbTransactionList,
                    currentTransaction);
            if(newAccAndTransactions == null) {
                String s = "processCurrentTransaction : NULL result from shuffleAndFix."
                        + " Aborting " + currentTransaction;
                return null;
            }
            else {
                HashMap<String, Object> returnHash = new HashMap<>();

                DummyBalance newAccBalance = (DummyBalance)newAccAndTransactions.get("acc");
                List<DummyTransaction> fixWindow = (List<DummyTransaction>)newAccAndTransactions.get("window");
                returnHash.put("accountBalance", newAccBalance.balance);

                ArrayList<Transaction> modifiedTransactionList = new ArrayList<Transaction>();

                // Only transactions in the chosen window, after the anchor, are rewritten; older
                // ones keep their stored seq and balances.
                for(int i = 0; i < fixWindow.size(); i++) {
                    DummyTransaction tJ = fixWindow.get(i);
                    String _id = tJ._id;
                    if(originalTransactionMap.containsKey(_id)) {
                        Transaction t2 = originalTransactionMap.get(_id);

                        JSONObject jTemp = new JSONObject(t2.details);

                        // write the computed fields back into the transaction's details
                        jTemp.put("accBalance", tJ.accBalance);
                        jTemp.put("seq", tJ.seq);
                        jTemp.put("actualBal", tJ.actualBal);
                        jTemp.put("estimatedBal", tJ.estimatedBal);
                        jTemp.put("diffBal", tJ.diffBal);
                        jTemp.put("optional", tJ.optional);
                        jTemp.put("duplicate", tJ.duplicate);

                        t2.details = jTemp.toString();
                        String s1 = "xxx=" + null + ", tJ=" + tJ;

                        modifiedTransactionList.add(t2);
                    }
                }
                returnHash.put("modifiedTransactionList", modifiedTransactionList);

                return returnHash;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replays a saved message file: items are sorted by timestamp, each is assigned to an account,
     * run through shuffleAndFix against that account's earlier known transactions and its results
     * written back; finally every stored transaction whose estimated and actual balance differ by
     * more than 2 after rounding has its quoted id collected.
     */
    public static void processSbiFile() throws JSONException {
        String filePath = "/sdcard/sbi-392.json";

        String fileContentStr = TestUtils.readTextFile(filePath);
        JSONObject inputJson = new JSONObject(fileContentStr);

        // Create a sorted Arr in ascending order according to timestamp
        JSONArray inputArr = inputJson.getJSONArray("items");
        final ArrayList<JSONObject> inputArrList = new ArrayList<>();
        for(int i = 0; i < inputArr.length(); i++) {
            inputArrList.add(inputArr.getJSONObject(i));
        }
        // A missing timestamp counts as 0; Collections.sort is stable, so equal timestamps keep
        // their file order.
        Collections.sort(inputArrList, new Comparator<JSONObject>(){
            public int compare(JSONObject obj1, JSONObject obj2) {
                long t1 = obj1.optLong("timestamp", 0);
                long t2 = obj2.optLong("timestamp", 0);
                return t1 < t2 ? -1 : (t1 == t2) ? 0 : 1;
            }
        });

        DummyAccountManager accountManager = new DummyAccountManager();
        DummyTransactionManager transactionManager = new DummyTransactionManager();

        for(int i = 0; i < inputArrList.size(); i++) {
            JSONObject eachMessage = inputArrList.get(i);

            Transaction t = createTransaction(eachMessage);
            String body = eachMessage.optString("body");
            if(t == null) {
                continue;
            }

            String atype = extractAccType(t.label, t.category);
            String tType = extractTransactionType(t.label, t.category);

            // Messages without an account type or transaction type are filed under the bare group
            // key, which never equals an account id, so the final check does not see them.
            if (isBlankString(atype) || isBlankString(tType)) {
                transactionManager.addTransaction("sbi", t);
                continue;
            }

            // Only the last two pan digits take part in the account lookup.
            String pan = extractPan(new JSONObject(t.details).optString("pan", ""));
            DummyAccount existingAccount = accountManager.getExistingAccount("sbi", atype, pan);

            // A new account is opened only when a pan is known; an unmatched message without one
            // goes under the bare group key.
            if(existingAccount == null && !isBlankString(pan)) {
                existingAccount = accountManager.addAccount("sbi", atype, pan);
            }


            if (existingAccount == null) {
                transactionManager.addTransaction("sbi", t);
            } else {
                String s1 = "yet to process msg for " + existingAccount + " date="
                        + toDateString(t.updatedAt)
                        + ", t.id=" + t._id + ", t.details=" + t.details;

                // History is read before the new transaction is stored, so shuffleAndFix sees it
                // only as the current one.
                List<Transaction> transactions = transactionManager.getTransactionList(existingAccount.id);

                List<Transaction> filteredTransactions = filterDCB(transactions);

                HashMap<String, Object> newAccAndTransactions = shuffleAndFix(filteredTransactions, t);
                // The transaction is stored even when shuffleAndFix gives null, and before the
                // write-back so getTransactionById can find it there.
                transactionManager.addTransaction(existingAccount.id, t);
                if(newAccAndTransactions == null) {
                    continue;
                }


                DummyBalance newAccBalance = (DummyBalance)newAccAndTransactions.get("acc");
                List<DummyTransaction> fixWindow = (List<DummyTransaction>)newAccAndTransactions.get("window");
                // The account's float field cannot hold null, so an unknown balance is stored as
                // -1.
                if(newAccBalance.balance == null) {
                    existingAccount.balance = -1;
                }
                else {
                    existingAccount.balance = newAccBalance.balance;
                }

                for(int j = 0; j<fixWindow.size(); j++) {
                    DummyTransaction tJ = fixWindow.get(j);
                    String _id = tJ._id;
                    Transaction t2 = transactionManager.getTransactionById(existingAccount.id, _id);
                    if(t2 != null) {
                        JSONObject jTemp = new JSONObject(t2.details);
                        jTemp.put("accBalance", tJ.accBalance);
                        jTemp.put("seq", tJ.seq);

                        // write the estimated values back into the transaction details
                        jTemp.put("actualBal", tJ.actualBal);
                        jTemp.put("estimatedBal", tJ.estimatedBal);
                        jTemp.put("diffBal", tJ.diffBal);
                        jTemp.put("optional", tJ.optional);
                        jTemp.put("duplicate", tJ.duplicate);


                        t2.details = jTemp.toString();
                    }
                }
            }
        }


        // Now check all transactions for orderings and see whether there are errors?

        ArrayList<String> errorIds = new ArrayList<>();
        for(DummyAccount a : accountManager.getAll()) {
            List<Transaction> transactions = transactionManager.getTransactionList(a.id);
            for(Transaction t : transactions) {
                JSONObject tempObj = new JSONObject(t.details);
                String s6 = t._id + "=> seq=" + tempObj.optInt("seq", -1)
                        + ", accBalance="+tempObj.optDouble("accBalance", -111)
                        + ", details=" + tempObj;

                // A transaction is flagged when both estimatedBal and actualBal are present and
                // their rounded gap exceeds 2; isNull treats a missing key like a JSON null.
                if(!tempObj.isNull("estimatedBal") && !tempObj.isNull("actualBal")) {
                    boolean ok2 = isAmountClose((float)tempObj.getDouble("estimatedBal"), (float)tempObj.getDouble("actualBal"), 2);
                    if(!ok2) {
                        errorIds.add("\"" + t._id + "\"");
                    }
                }
            }
        }
        for(DummyAccount a : accountManager.getAll()) {
            String id = a.id;
        }
        String s5 = "errorIds=" + errorIds;
    }

    /**
     * Builds a JSON-style array of quoted ids, so ids 3 and 7 give ["3","7"]; ids are not escaped
     * and an empty list gives [].
     */
    public static String toIdListString(List<DummyTransaction> originalTransactionList) throws JSONException {
        String debugString = "[";
        String s1 = "";

        for(DummyTransaction t : originalTransactionList) {
            debugString += s1;
            debugString += "\"" + t._id + "\"";
            s1 = ",";
        }
        debugString += "]";
        return debugString;
    }

    /**
     * Picks the likeliest position for the current transaction among recent history and replays
     * balances through it. The recent window is cut from the history, converted and sorted by
     * stored seq; an anchor supplies the starting seq and balance; shuffle lists the candidates;
     * and the one with the smallest summed mismatch is renumbered and returned under window, with
     * its final running balance under acc. Returns null when the current transaction cannot be
     * converted.
     */
    public static HashMap<String, Object> shuffleAndFix(List<Transaction> originalDCBTransactionList,
                                                        Transaction mostRecentTransaction) throws JSONException {
        String dateOfCurrentTransaction = toDateString(mostRecentTransaction.updatedAt);

        // Walk back through the history: remember the first earlier date found and stop at
        // the first transaction whose date differs from that one too
        int preHistoryIndex = -1;
        int finalSequence = -1;
        String currentHistoryDate = null;
        // With dates day1, day2, day2, day3 and a day3 current transaction, the day3 entry is
        // passed over, the later day2 entry is recorded, and the day1 entry stops the walk, so the
        // window starts at day1; without the day1 entry it starts at the later day2 entry, and
        // when every entry shares the current date the whole list is used.
        for(int i = originalDCBTransactionList.size() - 1; i >= 0; i--) {

            Transaction t = originalDCBTransactionList.get(i);
            String currTransactionDate = toDateString(t.updatedAt);
            if(currentHistoryDate == null) {
                if (!currTransactionDate.equals(dateOfCurrentTransaction)) {
                    preHistoryIndex = i;
                    currentHistoryDate = currTransactionDate;
                }
            }
            else if (!currentHistoryDate.equals(currTransactionDate)) {
                preHistoryIndex = i;
                break;
            }
        }

        List<Transaction> subList = null;
        if(preHistoryIndex >= 0) {
            subList = originalDCBTransactionList.subList(preHistoryIndex, originalDCBTransactionList.size());
        }
        else {
            subList = originalDCBTransactionList.subList(0, originalDCBTransactionList.size());
        }


        ArrayList<DummyTransaction> fixWindow1 = new ArrayList<>();

        // Entries that createTransactionJ cannot convert are dropped, so the window can be shorter
        // than the sub-list.
        for(Transaction t0 : subList) {
            DummyTransaction t = createTransactionJ(t0);
            if(t != null) {
                fixWindow1.add(t);
            }

        }

        // sort according to existing seq, a missing seq counts as -1
        Collections.sort(fixWindow1, new Comparator<DummyTransaction>() {
            public int compare(DummyTransaction t1, DummyTransaction t2) {
                int adjLeft = t1.seq != null ? t1.seq : -1;
                int adjRight = t2.seq != null ? t2.seq : -1;
                // Collections.sort is stable, so transactions without seq keep their list order
                // ahead of all numbered ones, whose seq starts at 0.
                return adjLeft < adjRight ? -1 : (adjLeft == adjRight) ? 0 : 1;
            }
        });



        // Thirty minutes before the current transaction, in milliseconds.
        long cutoffTimestamp = mostRecentTransaction.getUpdatedAt() - 30 * 60 * 1000;

        int fixWindow1AnchorIndex = -1;

        // anchor on the last transaction older than the cutoff, looking back only a few
        // transactions
        for(int i = fixWindow1.size() - 1; i >= 0; i--) {
            // The anchor is the newest transaction older than the cutoff. When none of the last
            // six is older, the count check steps back one and makes the fifth from the end the
            // anchor, so at most five transactions follow it, which bounds the candidates shuffle
            // builds; with ten recent entries the anchor is index 5 and four follow. Five or fewer
            // recent entries get no anchor.
            DummyTransaction t = fixWindow1.get(i);
            if(t.updatedAt < cutoffTimestamp) {
                fixWindow1AnchorIndex = i;
                break;
            }
            else if((fixWindow1.size() - 1 - i) > 4) {
                i++;
                fixWindow1AnchorIndex = i;
                break;
            }
        }



        // Without an anchor the whole sorted list is the window.
        List<DummyTransaction> fixWindow2 = fixWindow1.subList(0, fixWindow1.size());

        DummyBalance anchorAccBalance = new DummyBalance(null);


        // With an anchor, its seq seeds the renumbering and its stored accBalance, possibly null,
        // is where the simulation starts; the anchor itself stays out of the window and is not
        // renumbered.
        if(fixWindow1AnchorIndex >= 0) {
            DummyTransaction anchorTransaction = fixWindow1.get(fixWindow1AnchorIndex);
            if(anchorTransaction.seq != null) {
                finalSequence = anchorTransaction.seq;
            }
            anchorAccBalance = new DummyBalance(anchorTransaction.accBalance);
            fixWindow2 = fixWindow1.subList(fixWindow1AnchorIndex + 1, fixWindow1.size());
        }

        DummyTransaction mostRecentTransactionJ = createTransactionJ(mostRecentTransaction);

        // A current transaction that cannot be converted ends the step with null, leaving stored
        // transactions untouched.
        if(mostRecentTransactionJ == null) {
            return null;
        }
        else {
            // all orderings of the window with the current transaction inserted
            List<List<DummyTransaction>> shuffTransactionList =
                    shuffle(fixWindow2, mostRecentTransactionJ);

            // run through every situation and find out which one is the closest
            Float bestTotalEstimationDiff = 10000000f;
            List<DummyTransaction> bestWindowPermutation = null;
            DummyBalance acc = null;

            for(List<DummyTransaction> fixWindow3 : shuffTransactionList) {

                // Each candidate starts from its own copy of the anchor balance, since
                // simulaterAll leaves the final running balance in it; the winner's copy is
                // returned as acc.
                DummyBalance weirdCopy = anchorAccBalance.clone();

                Float totalEstimationDiff = simulaterAll(weirdCopy, fixWindow3);

                Float groundFloat = totalEstimationDiff;
                // The first candidate is always taken, later ones only when their total is
                // non-null and strictly smaller, so ties go to the earlier candidate; if the first
                // total is null, bestTotalEstimationDiff becomes null and isLess keeps the first
                // candidate.
                if(bestWindowPermutation == null || isLess(groundFloat, bestTotalEstimationDiff)) {
                    bestWindowPermutation = fixWindow3;
                    acc = weirdCopy;
                    bestTotalEstimationDiff = groundFloat;
                }
            }

            // update preexisting sequence numbers
            for(int i = 0; i < bestWindowPermutation.size(); i++) {
                // Sequence numbers continue from the anchor's, so an anchor with seq 12 and a
                // window of three gives 13, 14 and 15; without an anchor seq they start at 0.
                // Items marked duplicate are numbered too.
                DummyTransaction t0 = bestWindowPermutation.get(i);
                finalSequence++;
                t0.seq = finalSequence;
            }

            HashMap<String, Object> returnValue = new HashMap<>();
            // acc holds the running balance after the last item of the chosen ordering.
            returnValue.put("acc", acc);

            returnValue.put("window", bestWindowPermutation);
            return returnValue;
        }
    }

    // builds every position of the current transaction in the window, with each optional item
    // taken both as duplicate and as not duplicate
    public static List<List<DummyTransaction>> shuffle(List<DummyTransaction> fixWindow1,
                                                   DummyTransaction currentTransactionJ) throws JSONException {

        // Returns (n+1)·2^k candidate lists for a window of n items, where k is the number of
        // optional items in each list; four items with two optional ones give 20. The first
        // candidates have the current transaction last, and for each optional item the duplicate
        // variant precedes the other, which decides ties in shuffleAndFix.
        List<DummyTransaction> mutableTransactionList = new ArrayList<>();
        for(int i = 0; i < fixWindow1.size(); i++) mutableTransactionList.add(fixWindow1.get(i));
        // The flags set below land on these same window objects and the current transaction, and
        // clone carries them into every candidate.
        mutableTransactionList.add(currentTransactionJ);

        // after this, query the optional flag and run both true/false queries

        {
            // group transactions by type, amount and balance to find duplicates
            HashMap<String, List<DummyTransaction>> duplicateMap = new HashMap<>();
            for(int i = 0; i < mutableTransactionList.size(); i++) {
                DummyTransaction tJ1 = mutableTransactionList.get(i);

                // The group key joins the type, the rounded amount and, when known, the rounded
                // balance, so a debit of 500.0 leaving 1200.4 gives debit-500-1200 and a balance
                // message of 1200 gives balance-null-1200.
                String id = tJ1.tType + "-" + (tJ1.amount == null ? "null"
                        : Integer.valueOf(Math.round(tJ1.amount)));
                if(tJ1.balance != null) {
                    id += "-" + Math.round(tJ1.balance);
                }
                if(!duplicateMap.containsKey(id)) {
                    duplicateMap.put(id, new ArrayList<>());
                }
                List<DummyTransaction> duplicateList1 = duplicateMap.get(id);
                duplicateList1.add(tJ1);


            }

            for(String key : duplicateMap.keySet()) {
                List<DummyTransaction> duplicateList1 = duplicateMap.get(key);
                DummyTransaction firstItem = duplicateList1.get(0);
                // Same type, amount and reported balance means a repeated message: every member
                // after the first is marked duplicate outright and never simulated.
                if(firstItem.balance != null && firstItem.amount != null) {
                    for (int i = 1; i < duplicateList1.size(); i++) {
                        DummyTransaction otherItem = duplicateList1.get(i);
                        otherItem.duplicate = true;
                    }
                }
                else if(firstItem.amount != null){
                    boolean exactMatchExists = false;
                    Float firstAmount = firstItem.amount;
                    String firstTType = firstItem.tType;
                    for(String key2 : duplicateMap.keySet()) {
                        if(key2 == null || !key2.equals(key)) {
                            DummyTransaction otherItem = duplicateMap.get(key2).get(0);
                            if (otherItem.amount != null && firstTType.equals(otherItem.tType)) {
                                if(isAmountClose(firstAmount, otherItem.amount, 6)) {
                                    exactMatchExists = true;
                                    break;
                                }
                            }
                        }
                    }
                    if(exactMatchExists) {
                        firstItem.optional = true;
                    }

                    for(int i = 1; i < duplicateList1.size(); i++) {
                        DummyTransaction otherItem = duplicateList1.get(i);
                        otherItem.optional = true;
                    }

                }

            }

        }

        // insert a copy of the current transaction at every position
        List<List<DummyTransaction>> segments = new ArrayList();
        {
            // Insertion runs from the end backwards, so the first candidate has the current
            // transaction last; each candidate is a fresh deep copy.
            for (int i = fixWindow1.size(); i >= 0; i--) {
                List<DummyTransaction> fixWindowClone = copyTransactions(fixWindow1, true);
                DummyTransaction dupT = currentTransactionJ.clone();
                fixWindowClone.add(i, dupT);
                segments.add(fixWindowClone);
            }
        }


        // each optional transaction is tried both as duplicate and as not duplicate
        List<List<DummyTransaction>> segments2 = new ArrayList<>();

        for(int ss = 0; ss < segments.size(); ss++) {
            List<DummyTransaction> segment = segments.get(ss);
            // for items in segment, check if optional==true
            List<Integer> optionalList = new ArrayList();
            for(int i3 = 0; i3 < segment.size(); i3++) {
                DummyTransaction tJ = segment.get(i3);
                if(tJ.optional) {
                    optionalList.add(i3);
                }
            }

            ArrayList<List<DummyTransaction>> fuzzySegments = new ArrayList<>();
            fuzzySegments.add(segment);

            // Each optional index doubles the list: every existing variant is copied twice, once
            // with the item as duplicate and once without, so the copies stay independent.
            for(Integer optI2 : optionalList) {
                // for each iteration, take the existing permutation and double it and set
                // alternatively on item optI2
                ArrayList<List<DummyTransaction>> tempFuzzySegments = new ArrayList();
                for(List<DummyTransaction> temp0 : fuzzySegments) {
                    List<DummyTransaction> segment1 = copyTransactions(temp0, true);
                    segment1.get(optI2).duplicate = true;
                    List<DummyTransaction> segment2a = copyTransactions(temp0, true);
                    segment2a.get(optI2).duplicate = false;


                    ArrayList<List<DummyTransaction>> temp = new ArrayList();
                    temp.add(segment1);
                    temp.add(segment2a);

                    tempFuzzySegments.addAll(temp);
                }
                fuzzySegments = tempFuzzySegments;
            }
            segments2.addAll(fuzzySegments);

        }

        return segments2;
    }

    /**
     * Replays the items in order against one shared running balance and sums the mismatches
     * simulateOne reports, skipping nulls; the result is null when no item could be compared, and
     * accBalance ends holding the balance after the last item.
     */
    public static Float simulaterAll(DummyBalance accBalance, List<DummyTransaction> localCopyA)
            throws JSONException {
        // run algorithm
        Float totalEstimationDiff = null;
        for(int i = 0; i < localCopyA.size(); i++) {
            DummyTransaction t_ = localCopyA.get(i);

            Float estimationDiff = simulateOne(accBalance, t_);

            if(estimationDiff != null) {
                if (totalEstimationDiff == null) {
                    totalEstimationDiff = estimationDiff;
                }
                else {
                    totalEstimationDiff += estimationDiff;
                }
            }
        }
        return totalEstimationDiff;
    }

    /**
     * Advances the running balance by one item and returns its rounded mismatch, or null. A
     * duplicate only records the current balance. A balance message compares the running figure
     * with the reported one and then adopts the reported one. A credit adds the amount and any
     * other type subtracts it; running 1000 and a debit of 200 reporting 790 give estimate 800,
     * mismatch 10 and running 790.
     */
    public static Float simulateOne(DummyBalance acc, DummyTransaction t_) throws JSONException {
        Float estimationDiff = null;

        if(t_.duplicate) {
            t_.accBalance = acc.balance;
            return null;
        }

        if(t_.tType.equals("balance")) {
            float actualBal = t_.balance;
            Float estimatedBal = acc.balance == null ? null : acc.balance;
            Float diff = amountDiff(estimatedBal, actualBal);

            acc.balance = actualBal;

            t_.actualBal = actualBal;
            t_.estimatedBal = estimatedBal;
            t_.diffBal = diff;
            t_.accBalance = actualBal;

            estimationDiff = diff;
        }
        else {
            int multi = t_.tType.equals("credit") ? 1 : -1;
            float expectedAmount = t_.amount;

            Float estimatedBal = acc.balance == null
                    ? null : (acc.balance + (multi * expectedAmount));
            t_.estimatedBal = estimatedBal;

            // Without a reported balance the estimate, null while the running balance is unknown,
            // becomes the new running balance and no mismatch is counted.
            if(t_.balance == null) {
                acc.balance = estimatedBal;
                t_.accBalance = estimatedBal;
            }
            else {
                Float actualBal = t_.balance;
                Float diff = amountDiff(estimatedBal, actualBal);

                acc.balance = actualBal;

                t_.actualBal = actualBal;
                t_.diffBal = diff;

                t_.accBalance = acc.balance;

                estimationDiff = diff;
            }
        }
        return estimationDiff;
    }

    /**
     * Entry point that replays the saved message file; a JSONException is printed, not rethrown.
     */
    public static void test() {
        try {
            processSbiFile();
        } catch (JSONException e1) {
            e1.getMessage();
            e1.printStackTrace();
        }
    }
}
