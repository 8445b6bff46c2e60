/*
 * Holds one rule: an int id and six strings named conversation key, regex, category, address, body
 * and label. All are set by the constructor and can be read or replaced one by one. Nothing here
 * checks the values or compiles the regex text, so whatever is passed, null included, is stored as
 * given.
 */
package com.taltarix.kytesdk.sms_models;

public class CustomRule {

    public int id;
    public String conversationKey;
    public String regex;
    public String category;
    public String address;
    public String body;
    public String label;

    /**
     * Arguments follow the field order, with address and body coming after category. A call that
     * mixes up neighbouring strings still compiles but stores them in the wrong fields.
     */
    public CustomRule(int id, String conversationKey, String regex, String category, String address, String body, String label) {
        this.id = id;
        this.conversationKey = conversationKey;
        this.regex = regex;
        this.category = category;
        this.address = address;
        this.body = body;
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public String getCategory() {
        return category;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getRegex() {
        return regex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConversationKey(String conversationKey) {
        this.conversationKey = conversationKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Override
    public String toString() {
        // Lists all seven fields and quotes each string, so a null shows as 'null' inside quotes.
        return "CustomRule{" +
                "id=" + id +
                ", conversationKey='" + conversationKey + '\'' +
                ", regex='" + regex + '\'' +
                ", category='" + category + '\'' +
                ", address='" + address + '\'' +
                ", body='" + body + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
