/*
 * Gson-mapped message template: a regex with its label, category, priority, group id, template and
 * sender ids, status, update stamp and the field descriptors used to read values from a match. An
 * update method copies fields from a newer version of the template. Missing JSON keys leave the
 * strings null and priority at 0.
 */
package com.taltarix.kytesdk.model;

import com.google.gson.annotations.SerializedName;

public class Template {

    @SerializedName("label")
    public String label;

    @SerializedName("category")
    public String category;

    @SerializedName("priority")
    public float priority;

    @SerializedName("group")
    public String groupId;

    @SerializedName("sid")
    public String sid;

    @SerializedName("updatedAt")
    public String updatedAt;

    @SerializedName("tid")
    public String tid;

    @SerializedName("regex")
    public String regex;

    @SerializedName("fields")
    public Field fields;

    @SerializedName("status")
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
     * Copies only groupId, updatedAt, regex and label. category, priority, sid, tid, fields and
     * status keep their old values, so a caller that needs those refreshed must set them
     * separately.
     */
    public void update(Template template) {
        this.groupId = template.getGroupId();
        this.updatedAt = template.getUpdatedAt();
        this.regex = template.getRegex();
        this.label = template.getLabel();
    }
}
