/*
 * Static helpers that check, delete or list files, read Cursor columns with a "-999" or -999
 * fallback, and find messages in one list that are missing from another. The methods share no
 * state apart from the API-level flag, which is fixed when the class loads.
 */
package com.taltarix.kytesdk.utils;

import android.database.Cursor;
import android.os.Build;

import com.taltarix.kytesdk.sms_models.CoreMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DumpUtils {

    public static boolean checkIfExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Returns "TARGET_NOT_EXISTS" or "TARGET_NOT_A_FOLDER" first. Otherwise it calls File.delete
     * on each direct entry and joins every entry's name with commas, whether or not the delete
     * worked. The count in parentheses comes from a second listing taken after the deletes, so two
     * files that are both removed give "deleted (0)a.txt,b.txt".
     */
    public static String deleteDir(String filepath) {
        File file = new File(filepath);
        if (!file.exists()) {
            return "TARGET_NOT_EXISTS";
        }
        if (!file.isDirectory()) {
            return "TARGET_NOT_A_FOLDER";
        }

        File[] listFiles = file.listFiles();
        String arg = "";
        String sep = "";
        for (File check : listFiles) {
            check.delete();
            arg += sep + check.getName();
            sep = ",";
        }
        return "deleted (" + file.listFiles().length + ")" + arg;
    }

    public static boolean deleteIfExists(String path) {
        boolean bool = false;
        if (checkIfExists(path)) {
            bool = new File(path).delete();
        }
        return bool;
    }

    /**
     * Returns the elements of b whose address+date string key does not appear in a, in b's order.
     * Duplicates within b are all kept, and an empty a returns every element of b.
     */
    public static List<CoreMessage> diff(List<CoreMessage> a, List<CoreMessage> b) {
        HashMap<String, Boolean> aMap = new HashMap<>();
        for (CoreMessage check : a) {
            aMap.put(check.address + check.date, true);
        }

        List<CoreMessage> diffList = new ArrayList<>();
        for (CoreMessage check : b) {
            if (!aMap.containsKey(check.address + check.date)) {
                diffList.add(check);
            }
        }
        return diffList;
    }

    /**
     * getLong's primitive result is boxed, so longValue is null only when the catch ran; callers
     * then get -999.
     */
    public static long extractLongValue(Cursor cursor, String columnName) {
        Long longValue;
        try {
            longValue = cursor.getLong(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            longValue = null;
        }

        if (longValue == null) {
            longValue = Long.valueOf(-999);
        }
        return longValue.longValue();
    }

    /**
     * A null from getString and any exception both become "-999". Only the exception path prints a
     * stack trace.
     */
    public static String extractStringValue(Cursor cursor, String columnName) {
        String stringValue;
        try {
            stringValue = cursor.getString(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            e.printStackTrace();
            stringValue = null;
        }
        if (stringValue == null) {
            stringValue = "-999";
        }
        return stringValue;
    }

    /**
     * Computed once at class load from the running platform's API level.
     */
    public static final boolean sdkAtLeast22 = Build.VERSION.SDK_INT >= 22;

    public static boolean isIsNiceVersion() {
        return sdkAtLeast22;
    }

    /**
     * Same checks and output shape as deleteDir but nothing is deleted, e.g. "listed
     * (2)a.txt,b.txt".
     */
    public static String listDir(String filepath) {
        File file = new File(filepath);
        if (!file.exists()) {
            return "TARGET_NOT_EXISTS";
        }
        if (!file.isDirectory()) {
            return "TARGET_NOT_A_FOLDER";
        }

        File[] listFiles = file.listFiles();
        String arg = "";
        String sep = "";
        for (File check : listFiles) {
            arg += sep + check.getName();
            sep = ",";
        }
        return "listed (" + file.listFiles().length + ")" + arg;
    }
}
