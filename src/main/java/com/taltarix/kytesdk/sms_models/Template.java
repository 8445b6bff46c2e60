/*
 * Wraps one stored template, holding its id, group and a JSON blob, and reads the rest of the blob
 * lazily. Most getters call parseBlob on first use, and the parsed flag stops it from running
 * again. getPattern compiles the regex once under a lock on the instance and caches it, and
 * getLongestPlainPhrase caches its result in a field as well. compare orders templates by priority
 * and then by field count. update copies another template's values over this one and clears both
 * caches.
 */
package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.extras.TemplatePerf;
import com.taltarix.kytesdk.utils.SmartTemplatePicker;
import com.taltarix.kytesdk.utils.Utility;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Template {
    public String templateId;
    public String group;
    public String updatedAt;
    public String version;
    public String regex;
    public JSONObject fields;
    public String label;
    public String status;
    public String category;
    public float priority;
    public String blob;

    public boolean deleted;

    public Pattern pattern;
    public String longestPlainPhrase;
    public boolean parsed = false;

    /**
     * A null argument leaves every field at its default; with blob null, parseBlob then marks the
     * template parsed without reading anything.
     */
    public Template(SqliteTemplate sqliteTemplate) {
        if (sqliteTemplate == null) {
            return;
        }
        templateId = sqliteTemplate.get_id();
        this.group = sqliteTemplate.getGroup();
        this.blob = sqliteTemplate.getBlob();
    }

    /**
     * Orders by higher priority first, then by more fields first.
     */
    public static int compare(Template template, Template otherTemplate) {
        // Returns a negative value when template should come first, so it fits a Comparator such
        // as Template::compare; priorities 2 and 1 give -1.
        if (template.getPriority() > otherTemplate.getPriority()) {
            return -1;
        }
        if (template.getPriority() < otherTemplate.getPriority()) {
            return 1;
        }
        JSONObject fields = template.getFields();
        JSONObject otherFields = otherTemplate.getFields();
        // Missing fields count as -1, so a template with an empty fields object (0) ranks ahead of
        // one with none.
        int fieldCount = fields == null ? -1 : fields.length();
        int otherFieldCount = otherFields == null ? -1 : otherFields.length();
        if (fieldCount > otherFieldCount) {
            return -1;
        }
        if (fieldCount < otherFieldCount) {
            return 1;
        }
        return 0;
    }


    /**
     * Sets parsed to true in every outcome, so a blob that fails to parse is never read again. The
     * keys sid and tid must be present. If either is missing, getString throws, the outer catch
     * ends the parse, and only updatedAt may have been set by then.
     */
    public final void parseBlob() {
        try{
            if (this.blob == null) {
                parsed = true;
                return;
            }
            JSONObject jsonObject = new JSONObject(this.blob);
            if (jsonObject.has("updatedAt") && !jsonObject.isNull("updatedAt")) {
                this.updatedAt = jsonObject.getString("updatedAt");
            }
            String sid = jsonObject.getString("sid");
            String tid = jsonObject.getString("tid");
            if (jsonObject.has("deleted")) {
                this.deleted = jsonObject.getBoolean("deleted");
            }
            if (jsonObject.has("regex") && !jsonObject.isNull("regex")) {
                this.regex = jsonObject.getString("regex");
            }

            if (jsonObject.has("fields")) {
                try{
                    // A fields value that is not an object is caught here on its own, leaving
                    // fields null while parsing continues.
                    this.fields = jsonObject.getJSONObject("fields");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("version")) {
                this.version = jsonObject.getString("version");
            }
            if (jsonObject.has("label") && !jsonObject.isNull("label")) {
                this.label = jsonObject.getString("label");
            }
            if (jsonObject.has("status") && !jsonObject.isNull("status")) {
                this.status = jsonObject.getString("status");
            }
            if (jsonObject.has("category") && !jsonObject.isNull("category")) {
                this.category = jsonObject.getString("category");
            }
            // isNull is also true for a missing key, so an absent priority stays 0. A value that
            // cannot be read as a number sets priority to -2.
            if (!jsonObject.isNull("priority")) {
                try {
                    this.priority = (float) jsonObject.getDouble("priority");
                } catch (JSONException e) {
                    this.priority = -2;
                    e.printStackTrace();
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        parsed = true;
    }

    public String getCategory() {
        if (!parsed) {
            parseBlob();
        }
        return category;
    }

    public boolean getDeleted() {
        if (!parsed) {
            parseBlob();
        }
        return deleted;
    }

    public JSONObject getFields() {
        if (!parsed) {
            parseBlob();
        }
        return fields;
    }

    /**
     * group and the id are set by the constructor, so this getter and get_id do not trigger
     * parsing.
     */
    public String getGroup() {
        return group;
    }

    public String getLabel() {
        if (!parsed) {
            parseBlob();
        }
        return label;
    }

    /**
     * A null regex returns a single space and caches nothing, so the check runs on each call.
     * Otherwise the phrase from SmartTemplatePicker, called with 15, is cached until update clears
     * it.
     */
    public String getLongestPlainPhrase() {
        if (!parsed) {
            parseBlob();
        }
        if (longestPlainPhrase != null) {
            return longestPlainPhrase;
        }

        if (regex == null) {
            return " ";
        }
        longestPlainPhrase = SmartTemplatePicker.getLongestPlainPhrase(regex, 15);
        return longestPlainPhrase;
    }

    /**
     * Note: regex must be non-null when calling this method; otherwise, null is returned.
     *
     * @return {@link Pattern} instance for this template.
     */

    public Pattern getPattern() {
        if (!parsed) { // lazy parse
            parseBlob();
        }
        if (regex == null) {
            return null;
        }
        // The outer test skips the lock once a pattern exists. The second test inside the lock
        // stops a thread that was waiting from compiling again after another thread has finished.
        if (pattern == null) {
            synchronized (this) {
                if (pattern == null) {
                    try {
                        TemplatePerf.compileWatch.start();
                        SqliteDataLoader.OnlineTrack.incrementNumCompiled();
                        pattern = Pattern.compile(regex);
                        TemplatePerf.compileWatch.pause();
                        TemplatePerf.incrementThreadCompile();
                    } catch (Exception e) {
                        Utility.logMyExeption("compile error = " + templateId, e);
                        Utility.logMyExeption("regex = " + regex, e);
                        e.printStackTrace();
                    }

                }
            }
        }
        return pattern;
    }

    public float getPriority() {
        if (!parsed) {
            parseBlob();
        }
        return priority;
    }

    public String getRegex() {
        if (!parsed) {
            parseBlob();
        }
        return regex;
    }

    public String getStatus() {
        if (!parsed) {
            parseBlob();
        }
        return status;
    }

    public String getUpdatedAt() {
        if (!parsed) {
            parseBlob();
        }
        return updatedAt;
    }

    public String getVersion() {
        if (!parsed) {
            parseBlob();
        }
        return version;
    }

    public String get_id() {
        return templateId;
    }

    public boolean isDeleted() {
        if (!parsed) {
            parseBlob();
        }
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }

    /**
     * Clearing pattern makes the next getPattern compile the new regex.
     */
    public void setRegex(String regex) {
        this.regex = regex;
        pattern = null;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_id(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Reads the fields directly without parsing, so category, label and status print as null until
     * some getter has run parseBlob.
     */
    @Override
    public String toString() {
        return "Template{" +
                "_id='" + templateId + '\'' +
                ", category='" + category + '\'' +
                ", label='" + label + '\'' +
                ", status='" + status + '\'' +
                '}';

    }

    /**
     * Parses this template first so that a later lazy parse cannot overwrite the copied values
     * with this blob's contents. Only group, updatedAt, version, deleted, regex, fields and label
     * are copied; priority, status, category, id and blob keep their current values. Reading
     * through the other template's getters also parses its blob.
     */
    public void update(Template template) {
        if (!parsed) {
            parseBlob();
        }
        this.group = template.getGroup();
        this.updatedAt = template.getUpdatedAt();
        this.version = template.getVersion();
        this.deleted = template.getDeleted();
        this.regex = template.getRegex();
        this.fields = template.getFields();
        this.label = template.getLabel();
        pattern = null;
        longestPlainPhrase = null;
    }


}
