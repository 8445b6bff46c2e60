package com.taltarix.kytesdk.model;

import gc.b_2;

import java.util.List;

public class Group {

    @b_2("gid")
    public String _id;

    @b_2("name")
    public String name;

    @b_2("updatedAt")
    public String updatedAt;

    @b_2("logo")
    public String logo;

    @b_2("senderIdList")
    public List<String> senderIdList;

    @b_2("templateUpdatedAt")
    public String templateUpdatedAt;

    /**
     * Encodes spaces as %20 on read, e.g. "bank logo.png" becomes "bank%20logo.png". A null logo
     * passes through.
     */
    public String getLogo() {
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
     * Logo is copied through getLogo, so it is stored already encoded. _id and senderIdList keep
     * their own values.
     */
    public void update(Group group) {
        this.name = group.getName();
        this.updatedAt = group.getUpdatedAt();
        this.logo = group.getLogo();
        this.templateUpdatedAt = group.getTemplateUpdatedAt();
    }
}
