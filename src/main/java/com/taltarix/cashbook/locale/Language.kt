/*
 * Enumerates the app's languages, each tied to a numeric index that Gson and the Room converter
 * use to store it. Each entry maps to a help link, a short label, a native name, a resource locale
 * code and an API header code. findByIndex turns a stored index back into an entry and falls back
 * to NOT_SET. Every mapping method is an exhaustive when over the entries, and NOT_FOUND and
 * NOT_SET always resolve to the English values. isSameLanguage builds on getLanguageLocale, so
 * changing a locale code also changes which languages count as equal.
 */
package com.taltarix.cashbook.locale

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Language(var index: Int) {
    /**
     * Gson reads and writes each entry as its index in quoted string form, so HINDI is "2" in
     * JSON. Keep these names in step with the constructor index.
     */
    @SerializedName("-1")
    NOT_SET(-1),

    @SerializedName("1")
    ENGLISH(1),

    @SerializedName("2")
    HINDI(2),

    @SerializedName("3")
    HINGLISH(3),

    @SerializedName("4")
    MARATHI(4),

    @SerializedName("5")
    GUJARATI(5),

    @SerializedName("6")
    PUNJABI(6),

    @SerializedName("7")
    TAMIL(7),

    @SerializedName("8")
    TELUGU(8),

    @SerializedName("9")
    KANNADA(9),

    @SerializedName("10")
    BENGALI(10),

    @SerializedName("11")
    MALAYALAM(11),

    @SerializedName("12")
    ODIA(12),

    @SerializedName("13")
    ASSAMESE(13),

    @SerializedName("14")
    URDU(14),

    @SerializedName("15")
    ARABIC(15),

    /**
     * This entry is kept apart from NOT_SET: findByIndex(-111) returns NOT_FOUND, while a null or
     * unmatched index returns NOT_SET.
     */
    @SerializedName("-111")
    NOT_FOUND(-111);

    companion object {
        fun findByIndex(integer: Int?): Language {
            // Scans the entries in declaration order for an equal index. A null argument never
            // matches, so findByIndex(7) is TAMIL, but findByIndex(null) or findByIndex(99) is
            // NOT_SET.
            return Language.values().firstOrNull { language ->
                integer == language.index
            } ?: NOT_SET
        }
    }

    /**
     * Returns the URL Link to show to Users
     * for the language they are using.
     */
    fun getHowToUseLink(): String {
        // The when lists every entry without an else, so adding a Language entry fails to compile
        // until each mapping method gets a branch.
        return when (this) {
            // The two placeholder entries share English's help link, as they do in every mapping
            // below.
            NOT_FOUND, NOT_SET, ENGLISH -> {
                "https://docs.example/cb-help/en-us/section/YD_MTxMAACAAT-vl"
            }
            HINDI -> {
                "https://docs.example/cb-help/hi-in/section/YD_MURMAACMAT-v4"
            }
            HINGLISH -> {
                "https://docs.example/cb-help/hg-in/section/YD_MUBMAACIAT-vx"
            }
            MARATHI -> {
                "https://docs.example/cb-help/mr-in/section/YD_MUxMAACMAT-wH"
            }
            GUJARATI -> {
                "https://docs.example/cb-help/gj-in/section/YD_MUBMAACMAT-vv"
            }
            PUNJABI -> {
                "https://docs.example/cb-help/pb-in/section/YD_MVBMAACMAT-wP"
            }
            TAMIL -> {
                "https://docs.example/cb-help/ta-in/section/YD_MVBMAACIAT-wR"
            }
            TELUGU -> {
                "https://docs.example/cb-help/tl-in/section/YD_MVRMAACAAT-wX"
            }
            KANNADA -> {
                "https://docs.example/cb-help/kn-in/section/YD_MUhMAACIAT-v7"
            }
            BENGALI -> {
                "https://docs.example/cb-help/bn-in/section/YD_MTxMAACIAT-vp"
            }
            MALAYALAM -> {
                "https://docs.example/cb-help/ml-in/section/YD_MUhMAACAAT-wB"
            }
            ODIA -> {
                "https://docs.example/cb-help/od-in/section/YD_MUxMAACIAT-wJ"
            }
            ASSAMESE -> {
                "https://docs.example/cb-help/as-in/section/YD_MTxMAACIAT-vn"
            }
            URDU -> {
                "https://docs.example/cb-help/ar-in/section/YFto1RMAACEANund"
            }
            ARABIC -> {
                "https://docs.example/cb-help/ar-ae/section/YMsydxEAACEABY2V"
            }
        }
    }

    /**
     * Returns the short name of the
     * [Language], one to three characters.
     */
    fun getLanguageShortName(): String {
        return when (this) {
            NOT_FOUND, NOT_SET, ENGLISH -> {
                "E"
            }
            HINDI -> {
                "\u0939\u093f\u0902"
            }
            // Only the English group and HINGLISH use plain ASCII letters; the other entries are
            // written as Unicode escapes.
            HINGLISH -> {
                "H"
            }
            MARATHI -> {
                "\u092e"
            }
            GUJARATI -> {
                "\u0a97\u0ac1"
            }
            PUNJABI -> {
                "\u0a2a\u0a70"
            }
            TAMIL -> {
                "\u0ba4"
            }
            TELUGU -> {
                "\u0c24\u0c46"
            }
            KANNADA -> {
                "\u0c95"
            }
            BENGALI -> {
                "\u09ac\u09be"
            }
            MALAYALAM -> {
                "\u0d2e"
            }
            ODIA -> {
                "\u0b13"
            }
            ASSAMESE -> {
                "\u0985"
            }
            URDU -> {
                "\u0627\u064f"
            }
            ARABIC -> {
                "\u0639"
            }
        }
    }

    /**
     * Returns the language name written
     * in that language, for example
     * English will be "English", etc.
     */
    fun getLanguageName(): String {
        // Like the other mappers, this falls back to English text for the placeholder entries, so
        // a missing selection still displays a usable name.
        return when (this) {
            NOT_FOUND, NOT_SET, ENGLISH -> {
                "English"
            }
            HINDI -> {
                "\u0939\u093f\u0902\u0926\u0940"
            }
            HINGLISH -> {
                "Hinglish"
            }
            MARATHI -> {
                "\u092e\u0930\u093e\u0920\u0940"
            }
            GUJARATI -> {
                "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"
            }
            PUNJABI -> {
                "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"
            }
            TAMIL -> {
                "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"
            }
            TELUGU -> {
                "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"
            }
            KANNADA -> {
                "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"
            }
            BENGALI -> {
                "\u09ac\u09be\u0982\u09b2\u09be"
            }
            MALAYALAM -> {
                "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"
            }
            ODIA -> {
                "\u0b13\u0b21\u0b3c\u0b3f\u0b06"
            }
            ASSAMESE -> {
                "\u0985\u09b8\u09ae\u09c0\u09df\u09be"
            }
            URDU -> {
                "\u0627\u064f\u0631\u062f\u064f\u0648"
            }
            ARABIC -> {
                "\u0639\u0631\u0628\u0649"
            }
        }
    }

    /**
     * Returns the Locale Code of the [Language]
     * as a string.
     */
    fun getLanguageLocale(): String {
        return when (this) {
            NOT_FOUND, NOT_SET, ENGLISH -> {
                "en"
            }
            HINDI -> {
                "hi"
            }
            // Uses the Android resource qualifier form with the r region prefix, unlike
            // getLanguageApiHeaderLocale, which sends en_US for the same entry.
            HINGLISH -> {
                "en_rUS"
            }
            MARATHI -> {
                "mr"
            }
            GUJARATI -> {
                "gu"
            }
            PUNJABI -> {
                "pa"
            }
            TAMIL -> {
                "ta"
            }
            TELUGU -> {
                "te"
            }
            KANNADA -> {
                "kn"
            }
            BENGALI -> {
                "bn"
            }
            MALAYALAM -> {
                "ml"
            }
            ODIA -> {
                "or"
            }
            ASSAMESE -> {
                "as"
            }
            URDU -> {
                "ur"
            }
            ARABIC -> {
                "ar"
            }
        }
    }

    /**
     * Returns the Language locale
     * in the format used for the API header.
     */
    fun getLanguageApiHeaderLocale(): String {
        // Matches getLanguageLocale for every entry except HINGLISH, where the r prefix is
        // dropped.
        return when (this) {
            NOT_FOUND, NOT_SET, ENGLISH -> {
                "en"
            }
            HINDI -> {
                "hi"
            }
            HINGLISH -> {
                "en_US"
            }
            MARATHI -> {
                "mr"
            }
            GUJARATI -> {
                "gu"
            }
            PUNJABI -> {
                "pa"
            }
            TAMIL -> {
                "ta"
            }
            TELUGU -> {
                "te"
            }
            KANNADA -> {
                "kn"
            }
            BENGALI -> {
                "bn"
            }
            MALAYALAM -> {
                "ml"
            }
            ODIA -> {
                "or"
            }
            ASSAMESE -> {
                "as"
            }
            URDU -> {
                "ur"
            }
            ARABIC -> {
                "ar"
            }
        }
    }

    /**
     * Returns if the given [Language] is same
     * as the one contained by called
     * [Language] object.
     */
    fun isSameLanguage(language: Language): Boolean {
        return when (this) {
            NOT_FOUND, NOT_SET, ENGLISH -> {
                // For the English group, both checks compare against "en", because NOT_FOUND and
                // ENGLISH share that code. The result is therefore true exactly when the argument
                // is NOT_FOUND, NOT_SET or ENGLISH; HINGLISH's en_rUS does not count.
                language.getLanguageLocale() == NOT_FOUND.getLanguageLocale() ||
                        language.getLanguageLocale() == ENGLISH.getLanguageLocale()
            }
            else -> {
                // Every other entry has its own locale code, so this is true only for the same
                // entry: HINDI with HINDI, never HINDI with NOT_SET.
                language.getLanguageLocale() == getLanguageLocale()
            }
        }
    }
}
