/*
 * Gson-mapped sender group: a gid, a display name, a logo, sender ids and two update stamps, with
 * an update method that copies fields from a newer copy.
 */
package com.taltarix.kytesdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Group {

    @SerializedName("gid")
    public String _id;

    @SerializedName("name")
    public String name;

    @SerializedName("updatedAt")
    public String updatedAt;

    @SerializedName("logo")
    public String logo;

    @SerializedName("senderIdList")
    public List<String> senderIdList;

    @SerializedName("templateUpdatedAt")
    public String templateUpdatedAt;

    public String getLogo() {
        // Only spaces are encoded, so "my logo.png" becomes "my%20logo.png"; a null logo is
        // returned as null.
        return (logo == null) ? logo : logo.replace(" ", "%20");
    }

    public String getName() {
        return name;
    }

    public String getTemplateUpdatedAt() {
        return templateUpdatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Copies name, updatedAt, logo and templateUpdatedAt, but not _id or senderIdList. The logo is
     * read through getLogo, so its spaces become %20; running update again changes nothing more,
     * because the encoded text has no spaces.
     */
    public void update(Group group) {
        this.name = group.getName();
        this.updatedAt = group.getUpdatedAt();
        this.logo = group.getLogo();
        this.templateUpdatedAt = group.getTemplateUpdatedAt();
    }
}
