package com.taltarix.cashbook.data

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltarix.cashbook.data.models.db.Language

/**
 * Room type converters of the app database: a book's language is stored as its index, an entry's
 * attachments as one JSON text.
 */
@Keep
class Converters {

    @TypeConverter
    fun fromLanguage(language: Language): Int {
        return language.index
    }

    /**
     * A null column yields null, and the JSON text "null" also reads back as null.
     */
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        val listType = object : TypeToken<List<String>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    /**
     * An unknown index reads back as NOT_SET.
     */
    @TypeConverter
    fun toLanguage(index: Int): Language {
        return Language.getLanguage(index)
    }

    @TypeConverter
    fun toList(list: List<String>?): String {
        return Gson().toJson(list)
    }
}
