/*
 * Holds one offer message with its sender address, body, coupon, message and expiry times, phone
 * and a sent flag, and converts it to and from JSON. Times are kept as longs in memory and written
 * as ISO strings through the Utility date helpers. The JSON constructor fills each field only when
 * its key is present and not null, and it can take the phone from an "authUsername" value when
 * "phone" is missing. The expired flag is never written to or read from JSON.
 */
package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Offer {

    /**
     * Public constant for callers; its value is not used anywhere in this class.
     */
    public static final String MY_NUMBER = "000000";
    public String address;
    public String body;
    public long messageTime;
    public String coupon;
    public long expiryTime;
    public boolean expired;
    public String phone;
    public int isSent;

    public Offer(String address, String body, long messageTime, String coupon, long expiryTime, String phone, int isSent) {
        this.address = address;
        this.body = body;
        this.messageTime = messageTime;
        this.coupon = coupon;
        this.expiryTime = expiryTime;
        this.phone = phone;
        this.isSent = isSent;
    }

    /**
     * Returns null for a null offer. If a put fails, the exception is printed and the partly
     * filled object is still returned. groupId is derived from the address with
     * Utils.getGroupIdOnly rather than stored on the offer.
     */
    public static JSONObject OfferToJSON(Offer offer) {
        JSONObject jsonObject = null;
        if (offer != null) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("address", offer.getAddress());
                jsonObject.put("body", offer.getBody());
                jsonObject.put("messageTime", Utility.longToIsoDateFormat(offer.getMessageTime()));
                jsonObject.put("phone", offer.getPhone());
                jsonObject.put("coupon", offer.getCoupon());
                jsonObject.put("expiryTime", Utility.longToIsoDateFormat(offer.getExpiryTime()));
                jsonObject.put("isSent", offer.getIsSent());
                jsonObject.put("groupId", Utils.getGroupIdOnly(offer.getAddress()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public String getCoupon() {
        return coupon;
    }

    public boolean getExpired() {
        return expired;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public int getIsSent() {
        return this.isSent;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }

    public void setMessageTime(long messagetTime) {
        this.messageTime = messagetTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "Offer{" +
                "address='" + address + '\'' +
                ", body='" + body + '\'' +
                ", messageTime=" + messageTime +
                ", coupon='" + coupon + '\'' +
                ", expiryTime=" + expiryTime +
                ", isExpired=" + expired +
                ", phone='" + phone + '\'' +
                ", isSent=" + isSent +
                '}';
    }

    /**
     * A null object leaves every field at its default. Fields are read in order, so a
     * JSONException from any getter stops the fill, and the later fields keep their defaults.
     */
    public Offer(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (!jsonObject.isNull("address"))
                    this.address = jsonObject.getString("address");

                if (!jsonObject.isNull("body"))
                    this.body = jsonObject.getString("body");

                if (!jsonObject.isNull("messageTime"))
                    this.messageTime = Utility.isoToLongDate(jsonObject.getString("messageTime"));

                if (!jsonObject.isNull("phone"))
                    this.phone = jsonObject.getString("phone");
                else if (!jsonObject.isNull("authUsername")) {
                    String userAuthUserName = jsonObject.getString("authUsername");
                    if (!Utility.isBlank(userAuthUserName)) {
                        String tokens[] = userAuthUserName.split(":");
                        if (tokens != null && tokens.length == 2)
                            this.phone = tokens[1];
                    }
                }

                if (!jsonObject.isNull("coupon"))
                    this.coupon = jsonObject.getString("coupon");

                if (!jsonObject.isNull("expiryTime"))
                    this.expiryTime = Utility.isoToLongDate(jsonObject.getString("expiryTime"));

                if (!jsonObject.isNull("isSent"))
                    this.isSent = jsonObject.getInt("isSent");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
