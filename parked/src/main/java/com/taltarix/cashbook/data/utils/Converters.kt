/*
 * Room type converters that store a Language as its index, a PaymentMode as its value string and a
 * string list as Gson JSON text. Each to/from pair must round-trip.
 */
package com.taltarix.cashbook.data.utils

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltarix.cashbook.data.entities.transaction.models.PaymentMode
import com.taltarix.cashbook.locale.Language

@Keep
class Converters {

    @TypeConverter
    fun fromLanguage(language: Language): Int {
        return language.index
    }

    @TypeConverter
    fun fromPaymentMode(paymentMode: PaymentMode): String {
        return paymentMode.value
    }

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        val listType = object : TypeToken<List<String>?>() {}.type
        // A null column yields null. The text "null" that toList writes for a null list also
        // parses back to null.
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toLanguage(order: Int): Language {
        // An unknown stored index comes back as NOT_SET through findByIndex.
        return Language.findByIndex(order)
    }

    @TypeConverter
    fun toList(list: List<String>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun toPaymentMode(name: String): PaymentMode {
        return PaymentMode.getPaymentMode(name)
    }
}
