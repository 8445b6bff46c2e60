/*
 * Splits an international phone number into its calling code and its national digits.
 */
package app.component

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberParser {

    fun parse(
        fullNumber: String
    ): Pair<String, String>? {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // With an empty region only input starting with a plus sign parses, and failures
            // return null. For example, +14155550100 gives ("+1", "4155550100").
            val numberProto = phoneUtil.parse(fullNumber, "")
            println("Country code: ${numberProto.countryCode}")
            Pair("+${numberProto.countryCode}", numberProto.nationalNumber.toString())
        } catch (e: NumberParseException) {
            null
        }
    }
}
