/*
 * PassbookItem holding one transaction row: ids, label, category, details, the source message,
 * sender display data, account number, addresses and an update time. The two constructors fill a
 * subset of these fields, and the setters fill the rest.
 */
package com.taltarix.kytesdk.model;

public class Transaction implements PassbookItem {

    public String _id;
    public String category;
    public String label;
    public String details;
    public String message;
    public String senderName;
    public String senderLogo;
    public String accountNumber;
    public String address;
    public String subAddress;
    public long updatedAt;
    /**
     * No constructor, getter or setter shown touches dirty, and toString leaves it out; it stays 0
     * unless set directly.
     */
    public int dirty = 0;

    public Transaction() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public String getDetails() {
        return details;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "Transaction{" +
                "_id='" + _id + '\'' +
                ", category='" + category + '\'' +
                ", label='" + label + '\'' +
                ", details='" + details + '\'' +
                ", message='" + message + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderLogo='" + senderLogo + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", address='" + address + '\'' +
                ", subAddress='" + subAddress + '\'' +
                ", updatedAt=" + updatedAt +
                '}';
    }

    /**
     * senderName, senderLogo and accountNumber are not set here and stay null until their setters
     * run.
     */
    public Transaction(String _id, String label, String details, long updatedAt, String category, String message, String address, String subAddress) {
        this._id = _id;
        this.label = label;
        this.details = details;
        this.updatedAt = updatedAt;
        this.category = category;
        this.message = message;
        this.address = address;
        this.subAddress = subAddress;
    }

    /**
     * Passes null for category, message, address and subAddress, so only the id, label, details
     * and updatedAt are set.
     */
    public Transaction(String _id, String label, String details, long updatedAt) {
        this(_id, label, details, updatedAt, null, null, null, null);
    }
}
