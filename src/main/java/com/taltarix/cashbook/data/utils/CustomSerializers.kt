/*
 * Holds two Gson adapters that keep a nested JSON object as raw JSON text in a Kotlin String
 * field. Deserializing returns the element's JSON text, so {"a":1} becomes the string {"a":1}.
 * Serializing parses that text back into an object. The two adapters differ only on a missing
 * value: BusinessMeta writes JSON null for a null string, while ABMeta writes an empty object for
 * a null or empty string.
 */
package com.taltarix.cashbook.data.utils

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

@Keep
class CustomSerializers {
    class BusinessMeta : JsonSerializer<String>, JsonDeserializer<String> {

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
            return json.toString()
        }

        override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = when (src) {
            null -> JsonNull.INSTANCE
            else -> JsonParser.parseString(src).asJsonObject
        }
    }

    class ABMeta : JsonSerializer<String>, JsonDeserializer<String> {

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
            return json.toString()
        }

        override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = when {
            src.isNullOrEmpty() -> JsonObject()
            else -> JsonParser.parseString(src).asJsonObject
        }
    }
}
