/*
 * Builds a holder of seven optional strings from one JSON object and exposes them through getters
 * and public fields. Each key is copied only when it is present and not JSON null. toString prints
 * all seven, and any that were never set show as 'null'.
 */
package com.taltarix.kytesdk.sms_models;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionBubble {
    public static final String TYPE_SMS = "SMS";
    public static final String TYPE_CALL = "Missed Call";

    public String action;
    public String actionType;
    public String number;
    public String keywordPrimary;
    public String keywordInfo;
    public String info;
    public String charges;

    /**
     * A null object leaves every field null. isNull is true both for a missing key and for a JSON
     * null, so either case skips the field rather than storing the text null.
     */
    public ActionBubble(JSONObject object) {
        if(object != null) {
            try {
                if(!object.isNull("action")) {
                    action = object.getString("action");
                }
                if(!object.isNull("actionType")) {
                    actionType = object.getString("actionType");
                }
                if(!object.isNull("number")) {
                    number = object.getString("number");
                }
                if(!object.isNull("keywordPrimary")) {
                    keywordPrimary = object.getString("keywordPrimary");
                }
                if(!object.isNull("keywordInfo")) {
                    keywordInfo = object.getString("keywordInfo");
                }
                if(!object.isNull("info")) {
                    info = object.getString("info");
                }
                if(!object.isNull("charges")) {
                    charges = object.getString("charges");
                }
            } catch (JSONException e) {
                // A JSONException ends the reading at the failing key. Fields read before it keep
                // their values and the later ones stay null, so the order of the checks above
                // decides which fields are filled.
                e.printStackTrace();
            }
        }
    }

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCharges() {
        return charges;
    }

    public String getInfo() {
        return info;
    }

    public String getKeywordInfo() {
        return keywordInfo;
    }

    public String getKeywordPrimary() {
        return keywordPrimary;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "ActionBubble{" +
                "action='" + action + '\'' +
                ", actionType='" + actionType + '\'' +
                ", number='" + number + '\'' +
                ", keywordPrimary='" + keywordPrimary + '\'' +
                ", keywordInfo='" + keywordInfo + '\'' +
                ", info='" + info + '\'' +
                ", charges='" + charges + '\'' +
                '}';
    }
}
