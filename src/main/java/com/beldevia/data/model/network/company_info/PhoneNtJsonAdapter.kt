/*
 * Maps PhoneNt to a two-key JSON object, with title stored under comment_for_client and phone
 * under its own name. The adapters for nullable and non-null strings come from Moshi in the
 * constructor and are shared by both directions. Reading skips unknown keys, leaves title null
 * when it is absent and fails when phone is missing or null.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneNtJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_for_client", "phone")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Capacity 29 matches the output length: 21 prefix characters, 7 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(29).append("GeneratedJsonAdapter(").append("PhoneNt").append(')').toString()

    override fun toJson(writer: JsonWriter, value: PhoneNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_for_client")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * A JSON null for phone fails inside the loop, and an absent phone fails after it. For
     * example, {"phone":"123"} gives a PhoneNt with a null title.
     */
    override fun fromJson(reader: JsonReader): PhoneNt? {
        reader.beginObject()

        var title: String? = null
        var phone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (phone == null) {
            throw Util.missingProperty("phone", "phone", reader)
        }

        // The arguments are positional, so they must follow the constructor order of title, then
        // phone.
        return PhoneNt(title, phone)
    }
}
