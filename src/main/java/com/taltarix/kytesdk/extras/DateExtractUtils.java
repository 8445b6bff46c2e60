/*
 * Rewrites day-first dates in free text into a form the natty parser reads, runs natty, and picks
 * one date, favouring a date that sits just after an expiry keyword. InHouseDateParser.parseOne
 * drives the flow in four steps: prepareForExtraction, transformForNatty, NattyDateParser.parse2
 * and pickOne. prepareForExtraction lowercases the text and separates digits from month names.
 * transformForNatty swaps numeric day and month fields and expands two-digit years that follow a
 * month name. parse2 turns natty's date groups into ParsedDate spans, and pickOne chooses among
 * them. The three normalize methods share the static sharedCalendar and lock on the class; the
 * year expansion in replaceMonthNameDates takes the same lock.
 */
package com.taltarix.kytesdk.extras;

import com.joestelmach.natty.DateGroup;
import com.joestelmach.natty.Parser;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.utils.NlpSpamCoreUtil;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateExtractUtils {

    /**
     * Reused by the three static synchronized normalize methods, so the class lock keeps their
     * set-then-read calendar sequences from interleaving.
     */
    public static Calendar sharedCalendar = Calendar.getInstance();

    /**
     * Replaces characters from start (inclusive) to end (exclusive), e.g. replaceRange("ab12cd",
     * 2, 4, "X") gives "abXcd". Offsets outside the string throw StringIndexOutOfBoundsException.
     */
    public static String replaceRange(String s, int start, int end, String text) {
        return s.substring(0, start) + text + s.substring(end);
    }

    // Rewrites "dd-MM" as "MM-dd" so that natty reads it as month first
    public static synchronized String normalizeDayMonth(String s, Date ref) {

        // Shorter input returns null, which transformForNatty treats as "leave this match as it
        // is".
        if (s.length() < 5) return null;

        // The index pairs 0..2 and 3..5 hand the day and month fields to Utility.getInt, leaving
        // out the separator at index 2, so '/' and '-' are handled alike.
        int day = Utility.getInt(s, 0, 2);
        int month = Utility.getInt(s, 3, 5);
        sharedCalendar.setTime(ref);
        sharedCalendar.set(Calendar.DATE, day);
        sharedCalendar.set(Calendar.MONTH, month - 1);

        String newValue = formatDate(sharedCalendar.getTime());
        String refString = formatDate(ref);

        // The formatted d/M/yyyy strings are compared as text. With reference 31/1/2017 and input
        // "02-01", "2/1/2017" sorts before "31/1/2017", and the month is January, so the calendar
        // year becomes 2018.
        if (newValue.compareTo(refString) < 0 && sharedCalendar.get(Calendar.MONTH) < 2) {
            sharedCalendar.add(Calendar.YEAR, 1);
        }

        Date ret = sharedCalendar.getTime();

        // The output uses only the input characters: "25-06" becomes "06-25", and "25/06" also
        // comes out with a dash.
        return s.substring(3, 5) + "-" + s.substring(0, 2);
    }

    // Rewrites "dd-MM-yy" as "MM-dd-yy"
    public static synchronized String normalizeShortDate(String s, Date ref) {

        if (s.length() < 8) return null;

        int day = Utility.getInt(s, 0, 2);
        int month = Utility.getInt(s, 3, 5);
        int year = Utility.getInt(s, 6, 8);

        sharedCalendar.setTime(ref);
        sharedCalendar.set(Calendar.DATE, day);
        sharedCalendar.set(Calendar.MONTH, month - 1);
        sharedCalendar.set(Calendar.YEAR, year);

        Date ret = sharedCalendar.getTime();

        // "22/12/18" becomes "12-22-18"; the separators are always written as '-'.
        return s.substring(3, 5) + "-" + s.substring(0, 2) + "-" + s.substring(6, 8);
    }

    // Rewrites "dd-MM-yyyy" as "MM-dd-yyyy"
    public static synchronized String normalizeFullDate(String s, Date ref) {

        if (s.length() < 10) return null;

        int day = Utility.getInt(s, 0, 2);
        int month = Utility.getInt(s, 3, 5);
        int year = Utility.getInt(s, 6, 10);

        sharedCalendar.setTime(ref);
        sharedCalendar.set(Calendar.DATE, day);
        sharedCalendar.set(Calendar.MONTH, month - 1);
        sharedCalendar.set(Calendar.YEAR, year);

        Date ret = sharedCalendar.getTime();

        // "22/03/1993" becomes "03-22-1993".
        return s.substring(3, 5) + "-" + s.substring(0, 2) + "-" + s.substring(6, 10);
    }

    /**
     * Uses its own Calendar rather than sharedCalendar, so it needs no lock. There is no zero
     * padding: 2 January 2017 gives "2/1/2017".
     */
    public static String formatDate(Date d) {
        Calendar sharedCalendar = Calendar.getInstance();
        sharedCalendar.setTime(d);
        int day = sharedCalendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = sharedCalendar.get(Calendar.MONTH) + 1;
        int year = sharedCalendar.get(Calendar.YEAR);

        String ret = day + "/" + month + "/" + year;

        return ret;
    }

    /**
     * One date and the span of text it came from. start and end are character offsets with end
     * exclusive. date is null when the object only carries rewritten text for a replacement.
     */
    public static class ParsedDate {
        public Date date;
        public String text;
        public int start, end;

        public ParsedDate(String origText, Date date, String text, int start, int end) {
            this.date = date;
            this.text = text;
            this.start = start;
            this.end = end;
        }

        public Date getD() {
            return date;
        }

        public String getP() {
            return text;
        }

        public void setD(Date date) {
            this.date = date;
        }

        @Override
        public String toString() {
            return "ParsedDate{" +
                    ", p='" + text + '\'' +
                    '}';
        }
    }

    public static class NattyDateParser {

        public NattyDateParser() {
        }

        /**
         * Builds a new natty Parser on each call. Each date in a DateGroup becomes its own entry,
         * and all entries from one group share the group's text, start and end (start plus text
         * length).
         */
        public final List<ParsedDate> parse2(String origText, Date ref) {

            Parser parser = new Parser();
            List<DateGroup> groups = parser.parse(origText, ref);
            List<ParsedDate> dates = new ArrayList<>();

            ParsedDate parsed;

            for (DateGroup group : groups) {

                int startAt = group.getAbsolutePosition();
                String text = group.getText();
                int endAt = startAt + text.length();

                List<Date> dateList = group.getDates();
                for (Date d : dateList) {
                    parsed = new ParsedDate(origText, d, text, startAt, endAt);
                    dates.add(parsed);
                }
            }

            return dates;
        }
    }

    public static class InHouseDateParser {
        /**
         * Matches dd/MM or dd-MM, optionally followed by /yy or /yyyy, so every match is 5, 8 or
         * 10 characters long. The lookbehind skips a pair preceded by a digit and a separator.
         * Mixed separators such as 22/03-18 also match.
         */
        public String numericDatePattern = "(?<!\\d[/-])\\b\\d{2}[/-]\\d{2}(?:[/-]\\d{2}(?:\\d{2})?)?\\b";
        /**
         * Needs one or two day digits, a space or dash, a word starting with a lowercase
         * three-letter month, a space or dash, then exactly two year digits. The closing \b keeps
         * "20 mar 2016" from matching, and lowercase text is assumed.
         */
        public String monthNamePattern = "\\b\\d{1,2}[ -](jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*[ -]\\d{2}\\b";

        /**
         * Matched as plain substrings, so "expir" covers expiry and expires, and "by" also hits
         * inside longer words.
         */
        public String[] expiryKeywords = new String[]{
                "till",
                "until",
                "ends",
                "expir",
                "before",
                "valid",
                "by"
        };

        public NattyDateParser nattyParser = new NattyDateParser();

        // Expands the two-digit year of dates like "20 mar 16" to four digits
        public final String replaceMonthNameDates(String s, Date ref) {

            String resultText;

            ArrayList<ParsedDate> dateObjects = new ArrayList<>();
            String text;
            Pattern pattern = Pattern.compile(monthNamePattern);

            Matcher matcher = pattern.matcher(s);

            int myear;

            int mstart, mend;

            while (matcher.find()) {

                mstart = matcher.start();
                mend = matcher.end();

                text = matcher.group();

                synchronized (DateExtractUtils.class) {
                    // Adds 2000 to the last two characters, so "20 mar 16" becomes "20 mar 2016";
                    // every expanded year falls in 2000-2099.
                    myear = Utility.getInt(text, text.length() - 2, text.length()) + 2000;
                    resultText = text.substring(0, text.length() - 2) + myear;
                }

                dateObjects.add(new ParsedDate(s, null, resultText, mstart, mend));
            }

            // Each replacement lengthens the string by two characters, so going from the last
            // match back to the first keeps the earlier stored offsets correct.
            for (int i = dateObjects.size() - 1; i >= 0; i--) {
                ParsedDate parsedDate = dateObjects.get(i);
                s = DateExtractUtils.replaceRange(s, parsedDate.start, parsedDate.end, parsedDate.text);
            }

            return s;
        }

        /**
         * Returns null when nothing qualifies or when any step throws. A thrown exception is
         * printed and logged together with the input and the reference date.
         */
        public ParsedDate parseOne(String origText, Date serverReceiveDate) {

            try {
                String transformedInput = prepareForExtraction(origText, serverReceiveDate);
                List<ParsedDate> list = parseTransformedInput(transformedInput, serverReceiveDate);
                // pickOne gets the transformed text, so keyword positions and natty offsets both
                // refer to the same string.
                ParsedDate ret = pickOne(list, transformedInput);
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
                Utility.logMyExeption("DateExtractUtils.parseOne : input=" + origText + ", ref=" + serverReceiveDate, e);
                return null;
            }

        }

        public List<ParsedDate> parseTransformedInput(String transformedText, Date serverReceiveDate) {
            return this.nattyParser.parse2(transformedText, serverReceiveDate);
        }

        // Prefers dates shortly after an expiry keyword, then takes the latest valid one
        public ParsedDate pickOne(List<ParsedDate> dateList, String origText) {

            String _origText = origText.toLowerCase();

            int expiryPos = -1;

            ArrayList<ParsedDate> listA = null;
            // Only the first keyword in array order that occurs anywhere is used, not the earliest
            // one in the text. In "valid till 20 mar 2016", "till" wins over "valid".
            for (String str : expiryKeywords) {
                int idx = _origText.indexOf(str);
                if (idx >= 0) {
                    expiryPos = idx + str.length();
                    break;
                }
            }

            if (expiryPos >= 0) {
                listA = new ArrayList<>();
                for (ParsedDate dd : dateList) {
                    int dist = dd.start - expiryPos;
                    // Near means the date starts 1 to 9 characters after the keyword ends. For
                    // "valid till 20 mar 2016", "till" ends at 10 and the date starts at 11, a
                    // distance of 1.
                    if (dist > 0 && dist < 10) {
                        listA.add(dd);
                    }
                }

                // If no date is near the keyword, every date stays a candidate.
                if (listA.size() > 0) {
                    dateList = listA;
                }
            }

            ParsedDate ret = null;
            long latestTime = -1;

            for (ParsedDate pd : dateList) {

                String parsedText = pd.getP();
                // Entries are also skipped whenever KyteSDK.nlpSpamCore is null, so in that state
                // the method returns null for any input.
                if (parsedText == null || KyteSDK.nlpSpamCore == null || !NlpSpamCoreUtil.isValidDateString(parsedText)) continue;

                Date parsedValue = pd.date;

                if (parsedValue != null) {
                    // A strictly later time is needed to replace the current pick, so on ties the
                    // earlier entry in list order wins. An empty list returns null.
                    if (parsedValue.getTime() > latestTime) {
                        latestTime = pd.date.getTime();
                        ret = pd;
                    }
                }
            }

            return ret;
        }

        public String prepareForExtraction(String s, Date ref) {

            // The month-name regexes below and in monthNamePattern are lowercase only.
            s = s.toLowerCase();

            Calendar cal = sharedCalendar;

            // Separates digits from letters joined by a dash, and a day glued to a month name or a
            // month glued to a day. "20-aug-17" becomes "20 aug 17", which replaceMonthNameDates
            // later turns into "20 aug 2017".
            String s2 = s
                    .replaceAll("(\\d)[-]([a-z])", "$1 $2")
                    .replaceAll("([a-z])[-](\\d)", "$1 $2")
                    .replaceAll("\\b(\\d{1,2})((?:jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*)\\b", "$1 $2")
                    .replaceAll("\\b((?:jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*)(\\d{1,2})\\b", "$1 $2");
            // Removes the standalone word "now"; the word boundaries leave words such as "nowhere"
            // intact.
            s2 = s2.replaceAll("\\bnow\\b","");
            s = transformForNatty(s2, ref);
            return s;
        }

        public String transformForNatty(String origText, Date ref) {

            String s = origText;
            ArrayList<ParsedDate> dateObjects = new ArrayList<>();
            String text;
            Pattern pattern = Pattern.compile(numericDatePattern);
            Matcher matcher = pattern.matcher(s);

            int start, end;
            String transformed;

            while (matcher.find()) {

                start = matcher.start();
                end = matcher.end();

                text = matcher.group();

                transformed = null;

                try {

                    // The match length picks the form: 5 is dd-MM, 8 is dd-MM-yy and 10 is
                    // dd-MM-yyyy. An exception from a normalize call is printed and leaves that
                    // match unchanged.
                    if (text.length() == 5) transformed = normalizeDayMonth(text, ref);
                    else if (text.length() == 8) transformed = normalizeShortDate(text, ref);
                    else if (text.length() == 10) transformed = normalizeFullDate(text, ref);

                } catch (Exception x) {
                    x.printStackTrace();
                }

                if (transformed == null) continue;

                text = origText.substring(start, end);

                dateObjects.add(new ParsedDate(origText, null, transformed, start, end));
            }

            // Replacements run from last to first so each stored offset still points into text not
            // yet changed.
            for (int i = dateObjects.size() - 1; i >= 0; i--) {
                ParsedDate parsedDate = dateObjects.get(i);
                s = DateExtractUtils.replaceRange(s, parsedDate.start, parsedDate.end, parsedDate.text);
            }

            // Month-name years are expanded after the numeric swaps, on the already rewritten
            // string.
            s = replaceMonthNameDates(s, ref);
            return s;
        }

    }

    /**
     * Expands "20 march 16" to "20 march 2016" and discards the result.
     */
    public static void test2() {
        InHouseDateParser p = new InHouseDateParser();
        p.replaceMonthNameDates("20 march 16", new Date());
    }

    /**
     * Runs transformForNatty on five samples and discards the results. For example, "20-01-17 and
     * 20-aug and 01-02" becomes "01-20-17 and 20-aug and 02-01".
     */
    public static void test() {
        String[] sampleInputs = new String[]{
                "25-06",
                "02-01",
                "22/03/1993",
                "22/12/18",
                "20-01-17 and 20-aug and 01-02"
        };

        Date reference = Utility.isoToDateFormat("2017-01-31T09:30:00.000Z");

        String prefix = "ref=" + reference;

        InHouseDateParser p = new InHouseDateParser();

        for (int i = 0; i < 5; i++) {
            p.transformForNatty(sampleInputs[i], reference);
        }
    }
}
