/*
 * Decides whether the first word-like token of a message looks like a promo code. extractPromoCode
 * takes the first run of letters, digits, underscores or dashes. It classifies that token by the
 * first PromoType, in a fixed order, whose pattern matches the token whole. The token is returned
 * only when that type keeps values; otherwise the result is null. A lazily created shared instance
 * is available through getInstance.
 */
package com.taltarix.kytesdk.extras;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PromoCodeExtractUtils {

    public Pattern tokenPattern;
    public PromoType[] promoTypes;

    public PromoCodeExtractUtils() {
        tokenPattern = Pattern.compile("[\\w-]+");

        // Order matters: "12345" is classed as OTP and rejected before WORD_DIGITS is tried, and
        // "ABC12" is taken by CAPS first.
        promoTypes = new PromoType[]{
                PromoType.otp,
                PromoType.caps,
                PromoType.camelCase,
                PromoType.typicalWord,
                PromoType.lowerJoined,
                PromoType.wordDigits
        };
    }

    public static PromoCodeExtractUtils getInstance() {
        if (instance == null) {
            instance = new PromoCodeExtractUtils();
        }
        return instance;
    }

    public static PromoCodeExtractUtils instance;

    /**
     * Null-tolerant equality: two nulls are equal, and null never equals a non-null string.
     */
    public static boolean isEqual(String a, String b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    public static void test() {

    }

    public String extractPromoCode(String sms) {

        String candidatePromo = getCandidatePromo(sms);

        // getCandidatePromo returns "" when there is no token, so this length check rejects that
        // along with one- and two-character tokens.
        if (candidatePromo == null || candidatePromo.length() < 3) return null;

        String label;
        PromoType type = PromoType.none;

        Matcher m;
        boolean b;

        // The first type whose pattern matches the whole candidate decides
        for (PromoType t : promoTypes) {
            Pattern p = t.pattern;
            m = p.matcher(candidatePromo);
            // find plus the equality check means the match must cover the whole candidate.
            // CAMELCASE accepts "BigSale" but not "BigSale2", which later fits WORD_DIGITS.
            b = m.find() && m.group().equals(candidatePromo);
            if (b) {
                type = t;
                break;
            }
        }

        label = type.label;

        // NONE, OTP and TYPICAL_WORD have keepValue false, so those candidates end as null.
        if (type.keepValue) {
            // ACCEPTED
            return candidatePromo;

        } else {
            // REJECTED
            return null;
        }
    }

    public String getCandidatePromo(String sms) {

        Matcher m = tokenPattern.matcher(sms);
        // Returns on the first match, so later tokens are never examined: "Use CODE50 today" gives
        // "Use", which TYPICAL_WORD then rejects.
        while (m.find()) {
            return m.group();
        }

        return "";
    }

    /**
     * Pairs a label and a precompiled regex with a keep flag. NONE is the default in
     * extractPromoCode when no listed type matches, and is not itself in promoTypes.
     */
    public static class PromoType {

        public Pattern pattern;

        public String label;
        public String regex;
        public static PromoType otp = new PromoType("OTP", "\\d+", false);
        public static PromoType caps = new PromoType("CAPS", "[A-Z0-9]+", true);
        public static PromoType camelCase = new PromoType("CAMELCASE", "([A-Z][a-z]*){2,}", true);
        public static PromoType typicalWord = new PromoType("TYPICAL_WORD", "[A-Z]?[a-z]+", false);
        public static PromoType lowerJoined = new PromoType("LOWER_JOINED", "[a-z0-9]+[_-][a-z0-9]+", true);
        public static PromoType wordDigits = new PromoType("WORD_DIGITS", "\\w*[0-9]\\w*", true);
        public static PromoType none = new PromoType("NONE", "", false);
        public boolean keepValue;

        public PromoType(String label, String regex, boolean keepValue) {
            this.label = label;
            this.regex = regex;
            this.pattern = Pattern.compile(regex);
            this.keepValue = keepValue;
        }
    }
}
