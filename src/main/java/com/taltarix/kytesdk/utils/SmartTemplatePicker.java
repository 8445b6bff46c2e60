/*
 * Picks a representative phrase from text by finding the longest run of letters, digits, commas,
 * periods and spaces. It then trims that run to start and end on a letter or digit. If that fails,
 * it falls back to the first alphanumeric word of two or more characters, and finally to a single
 * space.
 */
package com.taltarix.kytesdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartTemplatePicker {
    public static final Pattern plainPhrasePattern = Pattern.compile("[A-Za-z0-9,. ]+");
    public static final Pattern boundedPhrasePattern = Pattern.compile("[A-Za-z0-9][A-Za-z0-9,. ]+[A-Za-z0-9]");
    public static final Pattern alphanumericWordPattern = Pattern.compile("[A-Za-z0-9]{2,}");

    /**
     * Example: for "Dear user, your OTP is 4521 - valid" the longest run is "Dear user, your OTP
     * is 4521 " (28 chars), and the bounded match strips the trailing space.
     */
    public static String getLongestPlainPhrase(String input, int softLimit) {
        String longestPhrase = "";
        Matcher plainPhraseMatcher = plainPhrasePattern.matcher(input);
        while (plainPhraseMatcher.find()) {
            String phrase = plainPhraseMatcher.group();
            // The strict comparison means that on equal lengths the earlier phrase is kept.
            if (phrase.length() > longestPhrase.length()) {
                longestPhrase = phrase;
            }

            // The scan stops once the longest run exceeds softLimit, so longer runs later in the
            // input are never examined.
            if (longestPhrase.length() > softLimit)
                break;
        }

        Matcher boundedPhraseMatcher = boundedPhrasePattern.matcher(longestPhrase);
        // The bounded pattern needs at least three characters, so a two-character run such as "ab"
        // falls through to the word match.
        if (boundedPhraseMatcher.find()) {
            return boundedPhraseMatcher.group();
        }

        Matcher alphanumericWordMatcher = alphanumericWordPattern.matcher(longestPhrase);
        if (alphanumericWordMatcher.find()) {
            return alphanumericWordMatcher.group();
        }

        // Reached for empty input or input with no two-character alphanumeric word, such as "a!";
        // callers get a space, never an empty string.
        return " ";
    }
}
