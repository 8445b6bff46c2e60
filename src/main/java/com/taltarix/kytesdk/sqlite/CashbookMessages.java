/*
 * Mutable value holder for one message with its label, event id, field values, label category and
 * group name, exposing every field both publicly and through getters and setters. Apart from
 * groupName, the field names match columns of the messages table created in DatabaseHelper.
 */
package com.taltarix.kytesdk.sqlite;

public class CashbookMessages {
    public String address;
    public String subAddress;
    public String body;
    public String label;
    public String eventId;
    public String fieldValues;
    public String labelCategory;
    public String groupName;
    /**
     * Plain long, so an unset value is 0 rather than null.
     */
    public long dateSent;
    /**
     * Kept as an int, like the integer read column of the messages table, not as a boolean.
     */
    public int read;

    /**
     * Argument order differs from field order: dateSent and read come straight after body, before
     * label, so callers passing positional values must follow this signature.
     */
    public CashbookMessages(String address, String subAddress, String body, long dateSent, int read, String label, String eventId,
                            String fieldValues, String labelCategory, String groupName) {

        this.address = address;
        this.subAddress = subAddress;
        this.body = body;
        this.dateSent = dateSent;
        this.read = read;
        this.label = label;
        this.eventId = eventId;
        this.fieldValues = fieldValues;
        this.labelCategory = labelCategory;
        this.groupName = groupName;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public long getDateSent() {
        return dateSent;
    }


    public String getEventId() {
        return eventId;
    }

    public String getFieldValues() {
        return fieldValues;
    }
    public String getGroupName() {
        return groupName;
    }
    public String getLabel() {
        return label;
    }
    public String getLabelCategory() {
        return labelCategory;
    }
    public int getRead() {
        return read;
    }

    public String getSubAddress() {
        return subAddress;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }


    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFieldValues(String fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
    }
    public void setRead(int read) {
        this.read = read;
    }
    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    /**
     * Strings are wrapped in single quotes and the two numbers are not; a null field prints as
     * 'null', so the output cannot tell a null from the text null.
     */
    @Override
    public String toString() {
        return "CashbookMessages{" +
                "address='" + address + '\'' +
                ", subAddress='" + subAddress + '\'' +
                ", body='" + body + '\'' +
                ", label='" + label + '\'' +
                ", eventId='" + eventId + '\'' +
                ", fieldValues='" + fieldValues + '\'' +
                ", labelCategory='" + labelCategory + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dateSent=" + dateSent +
                ", read=" + read +
                '}';
    }
}
