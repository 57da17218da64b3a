/*
 * Converts BonusTagNt to and from JSON objects with the keys label and code, passing each value to
 * an adapter taken from the Moshi instance at construction. fromJson accepts the keys in any order
 * and skips unknown ones. It fails if either field is null or absent. toJson writes label first
 * and code second.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BonusTagNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BonusTagNt>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for label, 1 for code and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val tagTypeNtAdapter: JsonAdapter<TagTypeNt> = moshi.adapter(TagTypeNt::class.java,
        emptySet(), "code")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BonusTagNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: BonusTagNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("code")
        tagTypeNtAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BonusTagNt {
        var label: String? = null
        var code: TagTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    code = tagTypeNtAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value, nested or not, are both consumed so the
                    // next loop turn starts at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks inside the loop catch explicit JSON nulls, and these checks catch keys
        // that never appeared. For example, {"label":"x"} gets past the loop and fails here on
        // code.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        return BonusTagNt(
            label = label,
            code = code
        )
    }
}
