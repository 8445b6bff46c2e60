package com.taltarix.kytesdk.model;

import gc.b_2;

/**
 * Priority is a float that reads 0 when unset. Sid, tid and fields have no accessors.
 */
public class Template {

    @b_2("label")
    public String label;

    @b_2("category")
    public String category;

    @b_2("priority")
    public float priority;

    @b_2("group")
    public String groupId;

    @b_2("sid")
    public String sid;

    @b_2("updatedAt")
    public String updatedAt;

    @b_2("tid")
    public String tid;

    /**
     * Held as plain text; nothing in this class compiles or checks it.
     */
    @b_2("regex")
    public String regex;

    @b_2("fields")
    public Field fields;

    @b_2("status")
    public String status;

    public String getCategory() {
        return category;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLabel() {
        return label;
    }

    public float getPriority() {
        return priority;
    }

    public String getRegex() {
        return regex;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Copies only groupId, updatedAt, regex and label. Category, priority, status, sid, tid and
     * fields keep their current values.
     */
    public void update(Template template) {
        this.groupId = template.getGroupId();
        this.updatedAt = template.getUpdatedAt();
        this.regex = template.getRegex();
        this.label = template.getLabel();
    }
}
