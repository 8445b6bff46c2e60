/*
 * Holds one SMS: its raw address, a normalized subAddress, body, timestamps, read, seen and type
 * flags, plus label, event and status data. It can be built from a DefaultMessage, a CoreMessage,
 * another Message or explicit values. The static helpers classify and normalize sender addresses.
 * Mobile numbers are cut down to their bare digits, short numeric codes are marked with a leading
 * "*", and other sender ids lose a two-character prefix; getSmsSendingAddress removes the "*"
 * marking again. getHash derives a cached 64-bit key from subAddress and id, and the two map
 * methods flatten the fields under fixed string keys.
 */
package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.utils.Utility;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Message {
    /**
     * Values for the status field, whose default of -1 matches STATUS_NONE.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 64;

    /**
     * Values for deliveryStatus. Constructors that take a DefaultMessage or CoreMessage set it to
     * -1, the NONE value.
     */
    public static final int DELIVERY_STATUS_NONE = -1;
    public static final int DELIVERY_STATUS_SUCCESS = 0;
    public static final int DELIVERY_STATUS_FAILED = 1;

    /**
     * Sentinel default for the string fields, so an unset address, body or label reads as "NONE"
     * rather than null. labelCategory is the exception and defaults to null.
     */
    public static String NONE = "NONE";
    /**
     * Matches any character other than a letter, digit or underscore. purifyMobileNumber uses it
     * to strip spaces, "+", "-" and similar characters.
     */
    public static Pattern nonWordPattern = Pattern.compile("[^\\w]");
    public String address = NONE;
    public String body = NONE;
    public int id = -1;
    public long date = 0L;
    public long dateSent = 0L;
    public int read = 1;
    public int seen = 1;
    public int type = 1;
    public int subId = 1;
    public String category = "transactional";
    public int isStarred = -1;
    public String label = NONE;
    public String eventId = NONE;
    public String fieldValues = NONE;
    public boolean isSimilar = false;
    public int searchingIndex = -1;
    public int searchEndIndex = -1;
    public String subAddress = NONE;
    public int status = -1;
    public int deliveryStatus = -1;
    public boolean actionable = false;
    public String labelCategory = null;
    public int restored = 0;

    /**
     * Null until getHash first computes it, and kept from then on.
     */
    public Long hash = null;
    public String groupName = NONE;

    public Message() {
    }

    /**
     * Reverses the "*" marking added by modifyAddress. A 10-digit number is returned as is,
     * "*56161" becomes "56161", and anything else comes back unchanged.
     */
    public static String getSmsSendingAddress(String address) {
        if (!Utility.isBlank(address)) {
            if (Utility.isNumeric(address) && address.length() == 10)
                return address;

            if (address.charAt(0) == '*' && Utility.isNumeric(address.substring(1)))
                address = address.substring(1);
        }
        return address;
    }

    /**
     * True when the address, after purifyMobileNumber strips symbols and a leading 91 or 0,
     * consists only of digits.
     */
    public static boolean isAddressNumeric(String address) {
        return !Utility.isBlank(address) && Utility.isNumeric(purifyMobileNumber(address));
    }

    /**
     * Strips symbols first, then drops a leading "91" only when the original began with "+", and
     * otherwise drops a single leading "0". For example, "+91 98765 43210" becomes "919876543210",
     * then "9876543210", which gives true; "09876543210" becomes "9876543210", which also gives
     * true.
     */
    public static boolean isPersonalNumber(String address) {
        if (Utility.isBlank(address)) {
            return false;
        }
        boolean plusPrefixed = address.trim().startsWith("+");
        address = address.replaceAll("[^\\w]", "");
        // Prefix stripping applies only when more than three characters are left, so very short
        // inputs are tested as they are.
        if (address.length() > 3) {
            if (plusPrefixed && address.substring(0, 2).equalsIgnoreCase("91")) {
                address = address.substring(2);
            } else if (address.substring(0, 1).equalsIgnoreCase("0")) {
                address = address.substring(1);
            }
        }

        if (address.length() >= 10 && Utility.isNumeric(address))
            return true;
        return false;
    }

    /**
     * Short numeric codes only: "56161" gives true, while a 10-digit number or any address with a
     * non-digit gives false.
     */
    public static boolean isTransactionAddressNumeric(String address) {
        if (!Utility.isBlank(address) && Utility.isNumeric(address)) {
            if (address.length() < 10)
                return true;
        }
        return false;

    }

    /**
     * Produces the lowercase key stored as subAddress. Personal numbers become bare digits, for
     * example "+91-98765-43210" becomes "9876543210". Short numeric codes get a "*" prefix, for
     * example "56161" becomes "*56161". Blank input comes back unchanged without lowercasing.
     */
    public static String modifyAddress(String address) {
        if (Utility.isBlank(address))
            return address;

        if (Message.isPersonalNumber(address)) {
            address = Message.purifyMobileNumber(address);
        } else if (isTransactionAddressNumeric(address)) {
            //number present char followed
            address = "*" + address;
        } else {
            // Sender ids of four or more characters lose their prefix. "AB-SHOPX" has a
            // two-character first segment, so three characters are cut to leave "shopx". "QPSHOPX"
            // starts with two non-digits, so two are cut to leave "shopx". Ids starting with a
            // digit are kept whole.
            if (address.length() > 3) {
                String segments[] = address.split("-");
                if (segments.length > 1 && segments[0].length() == 2) {
                    address = address.substring(3);
                } else if (!Utility.isNumeric(address.charAt(0) + "") && !Utility.isNumeric(address.charAt(1) + "")) {
                    address = address.substring(2);
                }
            }
        }
        return address.toLowerCase();
    }

    /**
     * Unlike isPersonalNumber, this drops a leading "91" without needing a "+", but only once the
     * digits exceed 10. For example, "+91-98765-43210" becomes "919876543210", 12 characters,
     * which becomes "9876543210". A 10-character result is never trimmed.
     */
    public static String purifyMobileNumber(String address) {
        if (Utility.isBlank(address))
            return address;

        Matcher matcher = nonWordPattern.matcher(address);
        address = matcher.replaceAll("");
        if (address.length() > 10) {
            if (address.substring(0, 2).equalsIgnoreCase("91")) {
                address = address.substring(2);
            } else if (address.substring(0, 1).equalsIgnoreCase("0")) {
                address = address.substring(1);
            }
        }
        return address;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        // Callers never get null here, even though the body field may hold null.
        return body == null ? "" : body;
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

    public int getDeliveryStatus() {
        return this.deliveryStatus;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFieldValues() {
        return fieldValues;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Computed once and cached, so later changes to subAddress or id do not alter the value
     * already returned.
     */
    public long getHash() {
        if (hash != null) {
            return hash;
        }
        // upper 32 bits from the string's hash, lower part from the reversed string's hash
        String str = subAddress + ":" + id;
        long intPart = str.hashCode();
        intPart = intPart << 32;
        // Subtracting Integer.MIN_VALUE maps the signed hash into 0 to 4294967295, so it fills the
        // low 32 bits without its sign spilling into the high half. For example, -1 becomes
        // 2147483647 and Integer.MIN_VALUE becomes 0.
        long decPart = (long) Utility.reverse(str).hashCode() - Integer.MIN_VALUE;
        hash = intPart + decPart;

        return hash;
    }

    public int getIsStarred() {
        return isStarred;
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

    public int getRestored() {
        return restored;
    }

    public int getSearchEndIndex() {
        return searchEndIndex;
    }

    public int getSearchingIndex() {
        return searchingIndex;
    }

    public int getSeen() {
        return seen;
    }

    public int getStatus() {
        return status;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public int getSubId() {
        return subId;
    }

    public int getType() {
        return type;
    }

    public int get_id() {
        return id;
    }

    public boolean isActionable() {
        return actionable;
    }

    public boolean isSimilar() {
        return isSimilar;
    }

    public void setActionable(boolean actionable) {
        this.actionable = actionable;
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

    public void setDeliveryStatus(int status) {
        this.deliveryStatus = status;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFieldValues(String fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsStarred(int isProcessed) {
        this.isStarred = isProcessed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelCategory(String categoryName) {
        this.labelCategory = categoryName;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setRestored(int restored) {
        this.restored = restored;
    }

    public void setSearchEndIndex(int searchEndIndex) {
        this.searchEndIndex = searchEndIndex;
    }

    public void setSearchingIndex(int searchingIndex) {
        this.searchingIndex = searchingIndex;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public void setSimilar(boolean similar) {
        isSimilar = similar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(int id) {
        this.id = id;
    }

    /**
     * The isStarred value is stored under "isProcessed" and subId under "sub_id". groupName,
     * isSimilar, actionable, the search indices and the hash are left out.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("address", address);
        map.put("subAddress", subAddress);
        map.put("body", body);
        map.put("_id", id);
        map.put("category", category);
        map.put("date", date);
        map.put("dateSent", dateSent);
        map.put("read", read);
        map.put("seen", seen);
        map.put("type", type);
        map.put("isProcessed", isStarred);
        map.put("label", label);
        map.put("fieldValues", fieldValues);
        map.put("sub_id", subId);
        map.put("eventId", eventId);
        map.put("status", status);
        map.put("deliveryStatus", deliveryStatus);
        map.put("labelCategory", labelCategory);
        map.put("restored", restored);

        return map;
    }

    /**
     * Same keys as toMap except that labelCategory and restored are omitted.
     */
    public HashMap<String, Object> toStarredMessageMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("address", address);
        map.put("subAddress", subAddress);
        map.put("body", body);
        map.put("_id", id);
        map.put("category", category);
        map.put("date", date);
        map.put("dateSent", dateSent);
        map.put("read", read);
        map.put("seen", seen);
        map.put("type", type);
        map.put("isProcessed", isStarred);
        map.put("label", label);
        map.put("fieldValues", fieldValues);
        map.put("sub_id", subId);
        map.put("eventId", eventId);
        map.put("status", status);
        map.put("deliveryStatus", deliveryStatus);

        return map;
    }

    /**
     * isProcessed fills isStarred and categoryName fills labelCategory. groupName, actionable,
     * isSimilar and the search indices keep their defaults.
     */
    public Message(int id, String address, String subAddress, String body, String category, long date, long dateSent, int read, int seen, int type, int subId, int isProcessed, String label, String fieldValues, String eventId, int status, int deliveryStatus, String categoryName, int restored) {
        this.address = address;
        this.body = body;
        this.id = id;
        this.category = category;
        this.date = date;
        this.dateSent = dateSent;
        this.read = read;
        this.seen = seen;
        this.type = type;
        this.isStarred = isProcessed;
        this.label = label;
        this.fieldValues = fieldValues;
        this.subId = subId;
        this.subAddress = subAddress;
        this.eventId = eventId;
        this.status = status;
        this.deliveryStatus = deliveryStatus;
        this.labelCategory = categoryName;
        this.restored = restored;
    }

    /**
     * Copies the persisted fields only. The cached hash, groupName, isSimilar, actionable and the
     * search indices start from their defaults, so getHash recomputes the hash from the copied
     * subAddress and id.
     */
    public Message(Message message) {
        this.address = message.address;
        this.body = message.body;
        this.id = message.id;
        this.category = message.category;
        this.date = message.date;
        this.dateSent = message.dateSent;
        this.read = message.read;
        this.seen = message.seen;
        this.type = message.type;
        this.isStarred = message.isStarred;
        this.label = message.label;
        this.fieldValues = message.fieldValues;
        this.subId = message.subId;
        this.subAddress = message.subAddress;
        this.eventId = message.eventId;
        this.status = message.status;
        this.deliveryStatus = message.deliveryStatus;
        this.labelCategory = message.labelCategory;
        this.restored = message.restored;
    }

    /**
     * subAddress is derived from the raw address with modifyAddress. Category, label, eventId and
     * fieldValues keep their "NONE" or default values.
     */
    public Message(DefaultMessage message) {
        this.address = message.getAddress();
        this.subAddress = Message.modifyAddress(this.address);
        this.body = message.getBody();
        this.id = message.get_id();
        this.date = message.getDate();
        this.dateSent = message.getDateSent();
        this.read = message.getRead();
        this.seen = message.getSeen();
        this.type = message.getType();
        this.subId = message.getSub_id();
        this.subAddress = Message.modifyAddress(this.address);
        this.status = message.getStatus();
        this.deliveryStatus = -1;
        this.restored = 0;
    }

    /**
     * restored keeps its default of 0, and subAddress is derived from the address in the same way
     * as for DefaultMessage.
     */
    public Message(CoreMessage message) {
        this.address = message.address;
        this.subAddress = Message.modifyAddress(this.address);
        this.body = message.body;
        this.id = message._id;
        this.date = message.date;
        this.dateSent = message.date_sent;
        this.read = message.read;
        this.seen = message.seen;
        this.type = message.type;
        this.subId = message.sub_id;
        this.status = message.status;
        this.deliveryStatus = -1;
    }

    /**
     * id stays -1 and date stays 0, so getHash for such messages depends only on subAddress.
     */
    public Message(String address, String subAddress, String body, long dateSent, int read, String label, String eventId, String fieldValues, String categoryName, String groupName) {
        this.address = address;
        this.subAddress = subAddress;
        this.body = body;
        this.dateSent = dateSent;
        this.read = read;
        this.label = label;
        this.eventId = eventId;
        this.fieldValues = fieldValues;
        this.labelCategory = categoryName;
        this.groupName = groupName;
    }

}
