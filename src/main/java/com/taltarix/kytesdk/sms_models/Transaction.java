/*
 * Holds one transaction record: ids, labels, account references, text and a timestamp, kept in
 * public fields that the getter and setter pairs read and write directly. The shorter constructor
 * delegates to the longer one with a null category and message. senderName, senderLogo and
 * accountNumber are set only through their setters or by writing the fields. toString renders all
 * ten fields for logging.
 */
package com.taltarix.kytesdk.sms_models;

public class Transaction {
    /**
     * Plain string constants; no field here is checked against them, so any string can be stored
     * in any field.
     */
    public final static String PAYMENT_DONE = "payment_done";
    public final static String PAYMENT_DUE = "payment_due";

    public final static String DEBIT = "debit";
    public final static String CREDIT = "credit";
    public final static String BALANCE = "balance";

    /**
     * Fields are public, so callers can bypass the accessors and each setter is a bare assignment
     * with no validation.
     */
    public String _id;
    public String category;
    public String label;
    public String accountId;
    public String details;
    public String message;
    public String senderName;
    public String senderLogo;
    public String accountNumber;
    public long updatedAt;

    public Transaction(String _id, String label, String accountId, String details, long updatedAt) {
        // Short form: category and message end up null, as do senderName, senderLogo and
        // accountNumber, which neither constructor sets.
        this(_id, label, accountId, details, updatedAt, null, null);
    }

    /**
     * Assigns seven fields; the remaining three stay null until their setters run or the public
     * fields are written.
     */
    public Transaction(String _id, String label, String accountId, String details, long updatedAt, String category, String message) {
        this._id = _id;
        this.label = label;
        this.accountId = accountId;
        this.details = details;
        this.updatedAt = updatedAt;
        this.category = category;
        this.message = message;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
    }


    /**
     * String fields are wrapped in single quotes, so a null prints as 'null'; updatedAt is printed
     * bare as a number.
     */
    @Override
    public String toString() {
        return "Transaction{" +
                "_id='" + _id + '\'' +
                ", category='" + category + '\'' +
                ", label='" + label + '\'' +
                ", accountId='" + accountId + '\'' +
                ", details='" + details + '\'' +
                ", message='" + message + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderLogo='" + senderLogo + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", updatedAt=" + updatedAt +
                '}';
    }
}
