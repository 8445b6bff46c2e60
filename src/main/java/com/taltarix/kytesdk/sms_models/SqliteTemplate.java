package com.taltarix.kytesdk.sms_models;

import java.util.HashMap;

/**
 * One row of the templates table: the template id, its group and the template's JSON text.
 */
public class SqliteTemplate {
    public String _id;
    public String group;
    public String blob;

    public SqliteTemplate(String _id, String group, String blob) {
        this._id = _id;
        this.group = group;
        this.blob = blob;
    }

    public String get_id() {
        return _id;
    }

    public String getGroup() {
        return group;
    }

    public String getBlob() {
        return blob;
    }

    /** Keys are the column names of the templates table. */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("_id", _id);
        map.put("_group", group);
        map.put("blob", blob);
        return map;
    }
}
