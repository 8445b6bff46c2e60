/*
 * Lists the app's languages, each with a fixed numeric index that Gson also uses as its serialized
 * form. Fixed per-constant tables, written as when-expressions, map each language to its labels,
 * locale codes and a help link. getLanguage turns a stored index back into a constant and falls
 * back to NOT_SET. isSameLanguage compares through languageLocale, so changing that table changes
 * which languages count as equal. The languages offered for a country come from CountryRegistry
 * and CountryLanguages rather than from this enum.
 */
package com.taltarix.cashbook.data.models.db

import androidx.annotation.Keep
import app.core.data.country.model.CountryLanguages
import app.country.CountryRegistry
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the constants that Gson maps through their
 * SerializedName values.
 */
@Keep
enum class Language(var index: Int) {

  /**
   * Each SerializedName string equals the constant's index. NOT_SET (-1) and NOT_FOUND (-111) are
   * the two constants that name no language.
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

  @SerializedName("-111")
  NOT_FOUND(-111);

  companion object {

    /**
     * Scans values() in a line. A null or unknown index, such as 99, matches nothing and yields
     * NOT_SET, while -111 yields NOT_FOUND.
     */
    fun getLanguage(integer: Int?): Language = values().firstOrNull { language ->
      language.index == integer
    } ?: NOT_SET

    /**
     * A null code is passed on as an empty string, and the returned list comes entirely from
     * CountryLanguages.forCountry.
     */
    fun getUniqueLanguageList(s: String?): List<Language> {
      val countryEntity = CountryRegistry.findByCode(s.orEmpty())
      return CountryLanguages.forCountry(countryEntity).languageList
    }
  }

  /**
   * ENGLISH, NOT_SET and NOT_FOUND have no branch of their own and fall through to "English".
   */
  val languageName: String
    get() {
      return when (this) {
        HINDI -> "\u0939\u093f\u0902\u0926\u0940"
        TAMIL -> "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"
        TELUGU -> "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"
        MARATHI -> "\u092e\u0930\u093e\u0920\u0940"
        KANNADA -> "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"
        MALAYALAM -> "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"
        GUJARATI -> "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"
        PUNJABI -> "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"
        BENGALI -> "\u09ac\u09be\u0982\u09b2\u09be"
        HINGLISH -> "Hinglish"
        ODIA -> "\u0b13\u0b21\u0b3c\u0b3f\u0b06"
        ASSAMESE -> "\u0985\u09b8\u09ae\u09c0\u09df\u09be"
        URDU -> "\u0627\u064f\u0631\u062f\u064f\u0648"
        ARABIC -> "\u0639\u0631\u0628\u0649"
        else -> "English"
      }
    }

  /**
   * A short form of languageName, with the same fallback rule, so unlisted constants give "E".
   */
  val languageShortName: String
    get() {
      return when (this) {
        HINDI -> "\u0939\u093f\u0902"
        TAMIL -> "\u0ba4"
        TELUGU -> "\u0c24\u0c46"
        MARATHI -> "\u092e"
        KANNADA -> "\u0c95"
        MALAYALAM -> "\u0d2e"
        GUJARATI -> "\u0a97\u0ac1"
        PUNJABI -> "\u0a2a\u0a70"
        BENGALI -> "\u09ac\u09be"
        HINGLISH -> "H"
        ODIA -> "\u0b13"
        ASSAMESE -> "\u0985"
        URDU -> "\u0627\u064f"
        ARABIC -> "\u0639"
        else -> "E"
      }
    }

  /**
   * HINGLISH uses the Android resource-qualifier form en_rUS, and every unlisted constant gives
   * "en".
   */
  val languageLocale: String
    get() {
      return when (this) {
        HINDI -> "hi"
        TAMIL -> "ta"
        TELUGU -> "te"
        MARATHI -> "mr"
        KANNADA -> "kn"
        MALAYALAM -> "ml"
        GUJARATI -> "gu"
        PUNJABI -> "pa"
        BENGALI -> "bn"
        HINGLISH -> "en_rUS"
        ODIA -> "or"
        ASSAMESE -> "as"
        URDU -> "ur"
        ARABIC -> "ar"
        else -> "en"
      }
    }

  /**
   * Returns the same codes as languageLocale except for HINGLISH, which gives en_US here.
   */
  val languageReportLocale: String
    get() {

      return when (this) {
        HINDI -> "hi"
        TAMIL -> "ta"
        TELUGU -> "te"
        MARATHI -> "mr"
        KANNADA -> "kn"
        MALAYALAM -> "ml"
        GUJARATI -> "gu"
        PUNJABI -> "pa"
        BENGALI -> "bn"
        ODIA -> "or"
        ASSAMESE -> "as"
        URDU -> "ur"
        ARABIC -> "ar"
        HINGLISH -> "en_US"
        else -> "en"
      }
    }

  // NOT_SET, ENGLISH and NOT_FOUND all count as English
  fun isSameLanguage(language: Language): Boolean {
    // Both branches reduce to comparing languageLocale values, because all three English-group
    // constants have the locale "en". For example, NOT_SET.isSameLanguage(ENGLISH) is true, while
    // ENGLISH.isSameLanguage(HINGLISH) is false because "en_rUS" is not "en".
    return when (this) {
      NOT_SET, ENGLISH, NOT_FOUND -> {
        if (language.languageLocale in listOf(
            NOT_FOUND.languageLocale,
            ENGLISH.languageLocale
          )
        )
          true
        else
          false
      }
      else -> language.languageLocale == this.languageLocale
    }
  }

  /**
   * ENGLISH, ARABIC, NOT_SET and NOT_FOUND have no branch of their own and get the page in the
   * final else branch.
   */
  val howToUseLink: String
    get() {
      return when (this) {
        HINDI -> {
          "https://help.example/help/hi-in/section/YD_MURMAACMAT-v4"
        }
        HINGLISH -> {
          "https://help.example/help/hg-in/section/YD_MUBMAACIAT-vx"
        }
        MARATHI -> {
          "https://help.example/help/mr-in/section/YD_MUxMAACMAT-wH"
        }
        GUJARATI -> {
          "https://help.example/help/gj-in/section/YD_MUBMAACMAT-vv"
        }
        PUNJABI -> {
          "https://help.example/help/pb-in/section/YD_MVBMAACMAT-wP"
        }
        TAMIL -> {
          "https://help.example/help/ta-in/section/YD_MVBMAACIAT-wR"
        }
        TELUGU -> {
          "https://help.example/help/tl-in/section/YD_MVRMAACAAT-wX"
        }
        KANNADA -> {
          "https://help.example/help/kn-in/section/YD_MUhMAACIAT-v7"
        }
        BENGALI -> {
          "https://help.example/help/bn-in/section/YD_MTxMAACIAT-vp"
        }
        MALAYALAM -> {
          "https://help.example/help/ml-in/section/YD_MUhMAACAAT-wB"
        }
        ODIA -> {
          "https://help.example/help/od-in/section/YD_MUxMAACIAT-wJ"
        }
        ASSAMESE -> {
          "https://help.example/help/as-in/section/YD_MTxMAACIAT-vn"
        }
        URDU -> {
          "https://help.example/help/ar-in/section/YFto1RMAACEANund"
        }
        else -> {
          "https://help.example/help/en-us/section/YD_MTxMAACAAT-vl"
        }
      }
    }
}
