/*
 * Mutable record of one group row. Its fields are public and also reachable through plain getters
 * and setters, and toMap flattens it into a key-value map.
 */
package com.taltarix.kytesdk.sms_models;

import java.util.HashMap;

public class SqliteGroup {
    public String _id;
    public String name;
    public String logo;
    public String updatedAt;
    public String templateUpdatedAt;
    /**
     * Holds the sender id list as a single string; nothing here splits or parses it.
     */
    public String senderIdList;
    /**
     * Stored as an int and placed into the toMap result as a boxed Integer.
     */
    public int deleted;
    public String extras;
    public String publicOfferStatus;
    public String publicOfferConfig;

    /**
     * Copies the ten arguments in order with no checks, keeping nulls as given.
     */
    public SqliteGroup(String _id, String name, String logo, String updatedAt, String templateUpdatedAt, String senderIdList, int deleted, String extras, String publicOfferStatus, String publicOfferConfig) {
        this._id = _id;
        this.name = name;
        this.logo = logo;
        this.updatedAt = updatedAt;
        this.templateUpdatedAt = templateUpdatedAt;
        this.senderIdList = senderIdList;
        this.deleted = deleted;
        this.extras = extras;
        this.publicOfferStatus = publicOfferStatus;
        this.publicOfferConfig = publicOfferConfig;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getTemplateUpdatedAt() {
        return templateUpdatedAt;
    }

    public String getSenderIdList() {
        return senderIdList;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getExtras() {
        return extras;
    }

    public String getPublicOfferStatus() {
        return publicOfferStatus;
    }

    public String getPublicOfferConfig() {
        return publicOfferConfig;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setTemplateUpdatedAt(String templateUpdatedAt) {
        this.templateUpdatedAt = templateUpdatedAt;
    }

    public void setSenderIdList(String senderIdList) {
        this.senderIdList = senderIdList;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setPublicOfferStatus(String publicOfferStatus) {
        this.publicOfferStatus = publicOfferStatus;
    }

    public void setPublicOfferConfig(String publicOfferConfig) {
        this.publicOfferConfig = publicOfferConfig;
    }

    /**
     * Builds a new map on each call, with one entry per field and ten in all. Every key matches
     * its field name except logo, which is stored under "app_logo". Null fields become null
     * values, which HashMap allows.
     */
    public HashMap<String,Object> toMap(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("_id",_id);
        map.put("name", name);
        map.put("app_logo", logo);
        map.put("updatedAt", updatedAt);
        map.put("templateUpdatedAt", templateUpdatedAt);
        map.put("senderIdList", senderIdList);
        map.put("deleted", deleted);
        map.put("extras", extras);
        map.put("publicOfferStatus", publicOfferStatus);
        map.put("publicOfferConfig", publicOfferConfig);
        return map;
    }
}
