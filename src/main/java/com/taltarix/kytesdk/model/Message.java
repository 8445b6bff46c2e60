/*
 * Holds one text message plus the label, category and field values given to it, with static
 * helpers that normalise the sender address. The DefaultMessage constructor copies the raw fields
 * and sets subAddress from the address through modifyAddress. modifyAddress picks a branch using
 * isPersonalNumber, isTransactionAddressNumeric and purifyMobileNumber, then lowercases the
 * result. String fields start as the shared NONE value, except category and labelCategory, which
 * start as null.
 */
package com.taltarix.kytesdk.model;

import com.taltarix.kytesdk.utils.Utility;

import java.util.regex.Pattern;

public class Message {
    /**
     * Matches every character outside [A-Za-z0-9_], so stripping with it keeps underscores.
     */
    public static Pattern numberPattern = Pattern.compile("[^\\w]");
    public static String NONE = "NONE";
    public String address = NONE,body = NONE;
    public String category;
    public long date;
    public long dateSent;
    public int read;
    public int seen;
    public int type;
    public String labelCategory = null;
    public String label = NONE;
    public String fieldValues = NONE;
    public int sub_id;
    public String subAddress = NONE;
    public int _id;

    public String getAddress() {
        return address;
    }

    public String getBody() {
        // Callers get "" for a null body, but the NONE default is returned as is.
        if (body==null){
            return "";
        }
        return body;
    }

    public String getCategory() {
        return category;
    }

    public long getDate() {
        return date;
    }

    public long getDateSent() {
        return dateSent;
    }

    public String getFieldValues() {
        return fieldValues;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelCategory() {
        return labelCategory;
    }

    public int getRead() {
        return read;
    }

    public int getSeen() {
        return seen;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public int getSubId() {
        return sub_id;
    }

    public int getType() {
        return type;
    }

    public int get_id() {
        return _id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }

    public void setFieldValues(String fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public void setSubId(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public Message() {
    }

    public Message(int _id, String address, String subAddress, String body, String category, long date, long dateSent, int read, int seen, int type, int sub_id, String label, String fieldValues, String labelCategory) {
        this.address = address;
        this.body = body;
        this._id = _id;
        this.category = category;
        this.date = date;
        this.dateSent = dateSent;
        this.read = read;
        this.seen = seen;
        this.type = type;
        this.label = label;
        this.fieldValues = fieldValues;
        this.sub_id = sub_id;
        this.subAddress = subAddress;
        this.labelCategory= labelCategory;
    }

    public Message(Message message) {
        this.address = message.address;
        this.body = message.body;
        this._id = message._id;
        this.category = message.category;
        this.date = message.date;
        this.dateSent = message.dateSent;
        this.read = message.read;
        this.seen = message.seen;
        this.type = message.type;
        this.label = message.label;
        this.fieldValues = message.fieldValues;
        this.sub_id = message.sub_id;
        this.subAddress = message.subAddress;
        this.labelCategory = message.labelCategory;
    }

    /**
     * Only the raw message fields are copied here, so label, fieldValues and subAddress's siblings
     * keep their defaults: label and fieldValues stay NONE, and category and labelCategory stay
     * null.
     */
    public Message(DefaultMessage message) {

        this.address = message.getAddress();
        this.subAddress = modifyAddress(address);
        this.body = message.getBody();
        this._id = message.get_id();
        this.date = message.getDate();
        this.dateSent = message.getDateSent();
        this.read = message.getRead();
        this.seen = message.getSeen();
        this.type = message.getType();
        this.sub_id = message.getSub_id();
        this.subAddress = modifyAddress(address);
    }

    public static boolean isTransactionAddressNumeric(String address) {
        // True only for a non-blank numeric address of at most 9 characters; for example "56767"
        // is true and "9876543210" is false.
        return !Utility.isBlank(address) && Utility.isNumeric(address) && address.length() < 10;
    }

    public static boolean isPersonalNumber(String address) {
        if (Utility.isBlank(address)) return false;
        boolean plusPrefixed = address.trim().startsWith("+");
        // Example: "+91 98765-43210" gives plusPrefixed true and then "919876543210"; the 91
        // branch trims this to "9876543210", which has 10 digits, so the result is true.
        address = address.replaceAll("[^\\w]", "");
        if(address.length()>3) {
            // A leading 91 is dropped only when the raw address began with "+"; without the plus,
            // "09876543210" drops its 0 instead. Strings of 3 characters or fewer skip trimming,
            // which keeps substring in range.
            if (plusPrefixed && address.substring(0, 2).equalsIgnoreCase("91")) {
                address = address.substring(2);
            }else if (address.substring(0, 1).equalsIgnoreCase("0")) {
                address = address.substring(1);
            }
        }
        return address.length() >= 10 && Utility.isNumeric(address);
    }

    public static boolean isAddressNumeric(String address) {
        if (Utility.isBlank(address)) return false;
        address = purifyMobileNumber(address);
        return Utility.isNumeric(address);
    }

    public static String purifyMobileNumber(String address) {
        if (Utility.isBlank(address)) return address;
        address = numberPattern.matcher(address).replaceAll("");
        // Trimming happens only above 10 characters, and here 91 is dropped with no plus needed:
        // "919876543210" becomes "9876543210", while a 10-character "9198765432" is kept.
        if (address.length() > 10) {
            if (address.substring(0, 2).equalsIgnoreCase("91")) {
                address = address.substring(2);
            } else if (address.substring(0, 1).equalsIgnoreCase("0")) {
                address = address.substring(1);
            }
        }
        return address;
    }

    public static String modifyAddress(String address) {
        if (Utility.isBlank(address))
            return address;

        // The order of checks matters: a personal number is checked before the short numeric test,
        // so a 10-digit number is purified rather than starred.
        if (isPersonalNumber(address)) {
            address = purifyMobileNumber(address);
        } else if (isTransactionAddressNumeric(address)) {
            // Short numeric sender ids get a "*" marker, for example "56767" becomes "*56767".
            address = "*" + address;
        } else if (address.length() > 3) {
            String[] preProcess = address.split("-");
            // A two-character prefix before a dash is cut together with the dash: "AD-HDFCBK"
            // becomes "HDFCBK" and then "hdfcbk".
            if (preProcess.length > 1 && preProcess[0].length() == 2) {
                address = address.substring(3);
            } else {
                // If either of the first two characters is a digit the address is kept; otherwise
                // two characters are dropped, so "ADHDFCBK" becomes "HDFCBK". The length is above
                // 3, so charAt(1) is always in range.
                if (Utility.isNumeric("" + address.charAt(0)) || Utility.isNumeric("" + address.charAt(1)))
                    ;
                else
                    address = address.substring(2);
            }
        }

        // Every non-blank branch ends here, so addresses of three characters or fewer are still
        // lowercased; blank input is returned earlier and is never lowercased.
        address = address.toLowerCase();

        return address;
    }
}
