/*
 * Holds one phone number in three forms plus a type label. All four are derived in the constructor
 * from the raw text and a numeric type code passed as a string.
 */
package com.taltarix.kytesdk.sms_models;

import java.util.regex.Pattern;

public class ContactNumber {
    public static final int TYPE_HOME = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_WORK = 3;
    public static final int TYPE_OTHER = 7;

    public static Pattern separatorPattern = Pattern.compile("[- ]");

    public String rawNumber;
    public String displayNumber; // Phone number without dashes and spaces, for display
    public String number; //Purified mobile number
    public String type; //Number type label (HOME, MOBILE, WORK, OTHER)
    public boolean selected = false;

    /**
     * rawNumber must not be null, since it goes straight to the matcher. For "98-76 543",
     * displayNumber becomes "9876543", while number comes from Message.purifyMobileNumber. A null
     * type leaves the label null.
     */
    public ContactNumber(String rawNumber, String type) {
        this.rawNumber = rawNumber;
        this.displayNumber = separatorPattern.matcher(rawNumber).replaceAll("");
        this.number = Message.purifyMobileNumber(rawNumber);
        if(type == null) {
            return;
        }
        // The codes "1", "2" and "3" match TYPE_HOME, TYPE_MOBILE and TYPE_WORK. Any other text,
        // such as "7", gives OTHER. The labels carry trailing spaces of differing length, so any
        // comparison must use the padded text.
        switch (type) {
            case "1":
                this.type = "HOME  ";
                break;
            case "2":
                this.type = "MOBILE";
                break;
            case "3":
                this.type =  "WORK   ";
                break;
            default:
                this.type = "OTHER ";
        }
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getRawNumber() {
        return rawNumber;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRawNumber(String rawNumber) {
        this.rawNumber = rawNumber;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
