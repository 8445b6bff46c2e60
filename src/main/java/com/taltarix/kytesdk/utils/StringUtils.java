/*
 * Judges whether a string is mostly ASCII text of at least five trimmed characters.
 */
package com.taltarix.kytesdk.utils;

public class StringUtils {

    public static boolean isGoodEnglish(String str) {
        if (Utility.isBlank(str)) return false;

        str = str.trim();
        // The length is checked after trimming, so "  abc  " fails.
        if (str.length() < 5) return false;

        int len = str.length();
        int countNonEng=0;
        for(int i=0; i<str.length(); i++)
            if ((int)str.charAt(i) > 127) countNonEng++;

        // Example: "Héllo world" has 1 non-ASCII char in 11, a ratio of 0.09, so it passes; the
        // limit is 10 percent.
        return (countNonEng*1.0 / len) <= 0.1;
    }
}
