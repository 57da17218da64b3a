/*
 * Maps PhoneDataNt to and from JSON with Moshi's streaming reader and writer. fromJson gathers
 * value, comment and icon into nullable locals and checks the required ones after endObject, while
 * toJson writes the three keys in a fixed order. The icon object is handed to the ImageNt adapter
 * looked up from Moshi, so its shape is decided there.
 */
package com.beldevia.data.model.network.telephone_directory

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneDataNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneDataNt>() {
    /**
     * selectName returns 0 for value, 1 for comment, 2 for icon and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "comment", "icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "value")

    /**
     * This is the same String lookup as stringAdapter but typed nullable, so a JSON null for
     * comment is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "comment")

    private val imageNtAdapter: JsonAdapter<ImageNt> =
        moshi.adapter(ImageNt::class.java,
            emptySet(), "icon")

    /**
     * 33 is 21 prefix characters, plus 11 for PhoneDataNt, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PhoneDataNt").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PhoneDataNt {
        var value__: String? = null
        var comment: String? = null
        var icon: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }

                1 -> {
                    // comment has neither a null check nor a missing check, so an absent key and a
                    // null value both leave it null.
                    comment = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    icon = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneDataNt(value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            comment = comment,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PhoneDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("icon")
        imageNtAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
