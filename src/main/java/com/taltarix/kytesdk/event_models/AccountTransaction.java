/*
 * Holds one account transaction read from a JSON object whose numeric fields arrive as strings,
 * and writes it back in the same string-valued shape through getJSON. The label and updatedAt
 * values come only from constructor arguments or setters, and they are never read from or written
 * to the JSON.
 */
package com.taltarix.kytesdk.event_models;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountTransaction {
    public String accountNo;
    public String label;
    public String towards;
    public String from;
    public float amount;
    public float balance;
    public long date;
    public float accountBalance;
    public long updatedAt;

    /**
     * Each key is read only when it is present, so a missing key leaves the Java default: null for
     * text and 0 for amount, balances and date. Numbers are read with getString and then parsed,
     * so "amount": "250.5" gives 250.5f. On a JSONException the stack trace is printed, and any
     * fields already set keep their values.
     */
    public AccountTransaction(JSONObject jsonObject, String label, long updatedAt) {
        this.label = label;
        this.updatedAt = updatedAt;
        if (jsonObject != null) {
            try {
                if (jsonObject.has("accountNo")) {
                    this.accountNo = jsonObject.getString("accountNo");
                }
                if (jsonObject.has("towards")) {
                    this.towards = jsonObject.getString("towards");
                }
                if (jsonObject.has("amount")) {
                    this.amount = Float.valueOf(jsonObject.getString("amount"));
                }
                if (jsonObject.has("balance")) {
                    this.balance = Float.valueOf(jsonObject.getString("balance"));
                }
                if (jsonObject.has("accountBalance")) {
                    this.accountBalance = Float.valueOf(jsonObject.getString("accountBalance"));
                }
                if (jsonObject.has("date")) {
                    this.date = Long.valueOf(jsonObject.getString("date"));
                }
                if (jsonObject.has("from")) {
                    this.from = jsonObject.getString("from");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public float getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(float accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Numbers are written as text by string concatenation, so an amount of 250.5f becomes "250.5"
     * and a date of 0 becomes "0", which matches what the constructor parses. org.json's put drops
     * a key whose value is null, so an unset accountNo, towards or from is left out instead of
     * being written as null.
     */
    public JSONObject getJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNo", accountNo);
            jsonObject.put("towards", towards);
            jsonObject.put("from", from);
            jsonObject.put("amount", amount + "");
            jsonObject.put("balance", balance + "");
            jsonObject.put("accountBalance", accountBalance + "");
            jsonObject.put("date", date + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
