/*
 * Gson-mapped group of six field descriptors, one per JSON key; a key absent from the JSON leaves
 * its field null.
 */
package com.taltarix.kytesdk.model;

import com.google.gson.annotations.SerializedName;

public class Field {

    @SerializedName("amount")
    public FieldSubItem amount;

    @SerializedName("balance")
    public FieldSubItem balance;

    @SerializedName("date")
    public FieldSubItem date;

    @SerializedName("from")
    public FieldSubItem from;

    @SerializedName("pan")
    public FieldSubItem pan;

    @SerializedName("towards")
    public FieldSubItem towards;
}
