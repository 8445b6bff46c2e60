/*
 * Stores per-conversation custom rules in the customRules table and applies them to messages.
 * getCustomRules finds the message's conversation key through SqliteDataLoader, loads that key's
 * rules with get, and tests each against the body with SmartRegexV2; the first match may override
 * the label and supply a category. When matching rewrites the rule's regex, the stored row is
 * replaced on a background thread by deleteByBody, delete and insert in that order.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.CustomRule;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.spam_ham.SmartRegexV2;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CustomRulesTable {
    public static final String NAME = "customRules";
    /**
     * Created lazily without locking; the class holds no other state, so two racing instances
     * would behave the same.
     */
    public static CustomRulesTable instance;

    public static CustomRulesTable getInstance() {
        if (instance == null) {
            instance = new CustomRulesTable();
        }
        return instance;
    }


    /**
     * Returns the new row id, or -1 when the rule is null or the insert fails; the database is
     * opened before the null check.
     */
    public long insert(CustomRule customRule) {

        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
        if (customRule == null)
            return -1;
        long success = -1;
        sqLiteDatabase.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            // The _ID column has no primary key or unique constraint, so a repeated id is stored
            // as a second row instead of failing.
            cv.put("_ID", customRule.getId());
            cv.put("conversationKey", customRule.getConversationKey());
            cv.put("regex", customRule.getRegex());
            cv.put("category", customRule.getCategory());
            cv.put("address", customRule.getAddress());
            cv.put("body", customRule.getBody());
            cv.put("label", customRule.getLabel());
            success = sqLiteDatabase.insert(NAME, null, cv);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return success;
    }

    /**
     * Returns the number of rows whose regex and conversation key both match exactly, or -1 if the
     * database call throws.
     */
    public long delete(String regexTODelete, String key) {
        int success = -1;
        try {
            SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
            success = sqLiteDatabase.delete(NAME, "regex=? AND conversationKey=?", new String[]{regexTODelete, key});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    // Delete records
    public long deleteByBody(String body, String key) {
        // Same as delete but matches on the stored body text, so it removes rules saved for an
        // identical message body.
        int success = -1;
        try {
            SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
            success = sqLiteDatabase.delete(NAME, "body=? AND conversationKey=?", new String[]{body, key});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Always returns a list, never null: empty when the key has no rules or the query throws; the
     * cursor is closed in every case.
     */
    public List<CustomRule> get(String key) {
        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        final String GET_ALERT = "SELECT  * FROM " + NAME + " WHERE conversationKey = ?";
        Cursor cursor = null;
        List<CustomRule> rulesList = new ArrayList<>();
        try {
            cursor = sqLiteDatabase.rawQuery(GET_ALERT, new String[]{key});
            if (cursor.moveToFirst()) {
                do {
                    rulesList.add(new CustomRule(
                            cursor.getInt(cursor.getColumnIndex("_ID")),
                            cursor.getString(cursor.getColumnIndex("conversationKey")),
                            cursor.getString(cursor.getColumnIndex("regex")),
                            cursor.getString(cursor.getColumnIndex("category")),
                            cursor.getString(cursor.getColumnIndex("address")),
                            cursor.getString(cursor.getColumnIndex("body")),
                            cursor.getString(cursor.getColumnIndex("label"))));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
        return rulesList;
    }


    /**
     * Returns (category, label). Defaults are null and the message's own label; e.g. a rule with
     * label notOtp and category NONE that matches gives (null, "notOtp").
     */
    public Pair<String, String> getCustomRules(Message message) {
        String label = message.getLabel();
        String category = null;
        Chat conversation = SqliteDataLoader.getEmptyConversation(message.getAddress());
        // No conversation for the address means no rules are read and the defaults are returned.
        if (conversation != null) {
            String key = conversation.getKey();
            List<CustomRule> rulesList = get(key);

            if (rulesList != null) {
                for (int pos = 0; pos < rulesList.size(); pos++) {
                    CustomRule customRule = rulesList.get(pos);
                    final SmartRegexV2.CustomRuleProxy customRuleProxy = new SmartRegexV2.CustomRuleProxy(customRule.getRegex(), customRule.getBody());
                    boolean matchRegex = SmartRegexV2.getInstance().applyRule(customRuleProxy, message.getBody());

                    if (matchRegex) {
                        // Only the label notOtp is taken from a rule; any other rule label leaves
                        // the message's label unchanged.
                        if (!Utility.isBlank(customRule.getLabel()) && customRule.getLabel().equals("notOtp")) {
                            label = customRule.getLabel();
                        }

                        // Message.NONE counts as no category, so it never replaces the null
                        // default.
                        if (!Utility.isBlank(customRule.getCategory()) && !customRule.getCategory().equals(Message.NONE)) {
                            category = customRule.getCategory();
                        }

                        // Captured before setRegex so the thread can still delete the row stored
                        // under the old regex.
                        String oldRegex = customRule.getRegex();
                        // the proxy may have rewritten the regex; persist the updated rule
                        if (!customRuleProxy.regex.equals(customRule.getRegex())) {
                            // Updated in memory first so the insert on the thread writes the new
                            // regex.
                            customRule.setRegex(customRuleProxy.regex);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomRulesTable instance = CustomRulesTable.getInstance();
                                    // The three calls run on a plain thread outside one
                                    // transaction, so a reader can briefly see the rule missing.
                                    instance.deleteByBody(message.getBody(), customRule.getConversationKey());
                                    instance.delete(oldRegex, customRule.getConversationKey());
                                    instance.insert(customRule);
                                }
                            }).start();
                        }
                        // The first matching rule wins; rows come in cursor order because the
                        // query has no ORDER BY.
                        break;
                    }
                }
            }
        }
        return new Pair<>(category, label);
    }

}
