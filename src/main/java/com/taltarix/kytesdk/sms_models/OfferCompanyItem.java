/*
 * Pairs a group id with two flags, selected and starred. Values are set in the constructor and
 * changed only through the setters, and the class does no checking of its own.
 */
package com.taltarix.kytesdk.sms_models;

public class OfferCompanyItem {
    public String groupId;
    public boolean selected;
    public boolean starred;

    public OfferCompanyItem(String groupId, boolean selected, boolean starred) {
        this.groupId = groupId;
        this.selected = selected;
        this.starred = starred;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }
}
