/*
 * Gson-mapped description of one field: its name, type, format, value and group id. groupId stays
 * 0 when the key is missing.
 */
package com.taltarix.kytesdk.model;

import com.google.gson.annotations.SerializedName;

public class FieldSubItem {


    @SerializedName("format")
    public String format;

    @SerializedName("group_id")
    public int groupId;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;

}
