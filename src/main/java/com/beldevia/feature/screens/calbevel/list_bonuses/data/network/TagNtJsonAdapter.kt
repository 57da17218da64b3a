/*
 * Reads and writes TagNt as a JSON object with required label and code keys. fromJson selects each
 * key by its index in options, reads label as a string and code through the adapter Moshi returns
 * for TagTypeNt, and skips other keys. It builds the tag after endObject. A JSON null for either
 * key throws on reading, and an absent key throws at construction.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CanBeParameter", "REDUNDANT_PROJECTION", "unused")
internal class TagNtJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TagNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")
    /**
     * Resolved once when this adapter is built and reused for every code value read or written.
     */
    private val tagTypeNtAdapter: JsonAdapter<TagTypeNt> = moshi.adapter(TagTypeNt::class.java,
        emptySet(), "code")

    public override fun fromJson(reader: JsonReader): TagNt {
        var label: String? = null
        var code: TagTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is label and 1 is code; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("label", "label", reader)
                1 -> code = tagTypeNtAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagNt(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    /**
     * Writes label then code; a null tag throws rather than producing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: TagNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("code")
        tagTypeNtAdapter.toJson(writer, value_.code)

        writer.endObject()
    }

    /**
     * 27 is the result length: 21 prefix characters, 5 for TagNt, and one parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("TagNt").append(')')
    }
}
