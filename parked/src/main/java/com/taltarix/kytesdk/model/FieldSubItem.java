package com.taltarix.kytesdk.model;

import gc.b_2;

public class FieldSubItem {


    @b_2("format")
    public String format;

    /**
     * This is a primitive int, so an unset id reads as 0 rather than null.
     */
    @b_2("group_id")
    public int groupId;

    @b_2("name")
    public String name;

    @b_2("type")
    public String type;

    @b_2("value")
    public String value;

}
