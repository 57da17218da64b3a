/*
 * Converts SmartLabelNt to and from a JSON object with keys "readonly" and "title", which match
 * the Kotlin property names. toJson writes both keys in that fixed order. fromJson accepts them in
 * any order and ignores unknown keys, but requires each one to be present and non-null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartLabelNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartLabelNt>() {
    /**
     * The order here sets the indices matched in fromJson: readonly is 0 and title is 1.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of(
        "readonly",
        "title"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "readonly")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value_: SmartLabelNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readonly")
        booleanAdapter.toJson(writer, value_.readonly)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartLabelNt {
        reader.beginObject()
        var readonly: Boolean? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, naming both the property and the key; a repeated key
                // keeps its last value.
                0 -> readonly = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readonly", "readonly", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // Presence is checked only here, after the whole object is read, so {"title":"A"} fails on
        // readonly.
        return SmartLabelNt(
            readonly = readonly ?: throw Util.missingProperty("readonly", "readonly", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SmartLabelNt").append(')')
    }
}
