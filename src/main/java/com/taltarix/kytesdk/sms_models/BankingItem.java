/*
 * Converts a map of banking records to a JSON array and back, and holds one record's fields: id,
 * number, name, logo, type, two float amounts, an update time, card ids, parent account and group
 * id. getBankingArray writes each record as an object with its numbers as text and its logo under
 * app_logo. getBankingItems reads that same shape back into a ConcurrentHashMap keyed by id. Both
 * methods must agree on key names and on the text form of numbers for a round trip to work.
 */
package com.taltarix.kytesdk.sms_models;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankingItem {

    public static final String ANONYMOUS = "anonymous";
    public static final String ACCOUNT = "account";
    public static final String DEBIT_CARD = "debitCard";
    public static final String CREDIT_CARD = "creditCard";
    public static final String WALLET = "wallet";

    public String id;
    public String number;
    public String name;
    public String logo;
    public String type;
    public float balance;
    public float totalDueAmount;
    public long updatedAt;
    public JSONArray cardIdList;
    public String parentAccount;
    public String groupId;


    /**
     * Returns null for a null map and an empty array for an empty one. Entries are written in the
     * map's key order. The map key itself is not written, only the record's id field.
     */
    public static JSONArray getBankingArray(AbstractMap<String, BankingItem> bankingItems) {
        if(bankingItems == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        Iterator<String> bankKeys = bankingItems.keySet().iterator();
        while (bankKeys.hasNext()) {
            String key = bankKeys.next();
            BankingItem item = bankingItems.get(key);
            JSONObject object = new JSONObject();
            try {
                object.put("id", item.getId());
                object.put("number", item.getNumber());
                object.put("type", item.getType());
                object.put("name", item.getName());
                // parentAccount, app_logo and cardIdList are written only when set. The reader
                // checks for each with has, so an absent key comes back as null.
                if(item.getParentAccount() != null) {
                    object.put("parentAccount", item.getParentAccount());
                }
                if(item.getLogo() != null) {
                    object.put("app_logo", item.getLogo());
                }
                // The amounts and the time are written as strings built by concatenation: a
                // balance of 12.5f becomes "12.5" and an updatedAt of 1000 becomes "1000". The
                // reader parses them back with Float.valueOf and Long.valueOf.
                object.put("balance", ""+item.getBalance());
                object.put("totalDueAmount", ""+item.getTotalDueAmount());
                object.put("updatedAt", ""+item.getUpdatedAt());
                if(item.getCardIdList() != null) {
                    object.put("cardIdList", item.getCardIdList());
                }
                object.put("groupId",item.getGroupId());
            } catch (JSONException e) {
                // A failed put leaves a partly filled object, which is still added to the array
                // below.
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        return jsonArray;
    }


    /**
     * Returns null for a null array. Each element must be an object carrying id, number, name,
     * type, balance, totalDueAmount and updatedAt. A non-object element or a missing key throws
     * JSONException inside the try, so that element is skipped and the rest are still read.
     * balance and totalDueAmount must be decimal text and updatedAt whole-number text.
     */
    public static ConcurrentHashMap<String, BankingItem> getBankingItems(JSONArray bankingItemArray) {
        if(bankingItemArray == null) {
            return null;
        }
        ConcurrentHashMap<String, BankingItem> bankingItems = new ConcurrentHashMap<>();
        for(int i = 0; i < bankingItemArray.length(); i++){
            try {
                JSONObject object = bankingItemArray.getJSONObject(i);
                if(object != null) {
                    JSONArray cardIdList = null;
                    String logo = null;
                    String parentAccount = null;
                    String groupId = null;
                    if(object.has("cardIdList")) {
                        cardIdList = object.getJSONArray("cardIdList");
                    }
                    if(object.has("app_logo")) {
                        logo = object.getString("app_logo");
                    }
                    if(object.has("parentAccount")) {
                        parentAccount = object.getString("parentAccount");
                    }
                    if(object.has("groupId")) {
                        groupId = object.getString("groupId");
                    }
                    BankingItem parsedObject = new BankingItem(
                            object.getString("id"),
                            object.getString("number"),
                            object.getString("name"),
                            logo,
                            object.getString("type"),
                            Float.valueOf(object.getString("balance")),
                            Float.valueOf(object.getString("totalDueAmount")),
                            Long.valueOf(object.getString("updatedAt")),
                            cardIdList,
                            groupId
                    );
                    // parentAccount is not a constructor parameter, so it is set afterwards.
                    parsedObject.setParentAccount(parentAccount);
                    // Records are keyed by id, so a later element with the same id replaces an
                    // earlier one.
                    bankingItems.put(object.getString("id"), parsedObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bankingItems;
    }

    /**
     * Leaves parentAccount null. The card list is stored as the given reference, so later addCard
     * calls also change the caller's array.
     */
    public BankingItem(String id, String number, String name, String logo, String type, float balance, float totalDueAmount, long updatedAt, JSONArray cardIdList, String groupId) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.type = type;
        this.balance = balance;
        this.updatedAt = updatedAt;
        this.cardIdList = cardIdList;
        this.totalDueAmount = totalDueAmount;
        this.logo = logo;
        this.groupId = groupId;
    }

    /**
     * Creates the list on first use. An id already in the list is appended again, not skipped.
     */
    public void addCard(String cardId) {
        if(this.cardIdList == null) {
            this.cardIdList = new JSONArray();
        }
        this.cardIdList.put(cardId);
    }

    public float getBalance() {
        return balance;
    }

    public JSONArray getCardIdList() {
        return cardIdList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getParentAccount() {
        return parentAccount;
    }

    public float getTotalDueAmount() {
        return totalDueAmount;
    }

    public String getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCardIdList(JSONArray cardIdList) {
        this.cardIdList = cardIdList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setParentAccount(String parentAccount) {
        this.parentAccount = parentAccount;
    }

    public void setTotalDueAmount(float totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Shows only id, number and balance, not the other fields.
        return "BankingItem{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", balance=" + balance +
                '}';
    }
}
