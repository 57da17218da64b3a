/*
 * Maps CompanyLinkNt to a JSON object with a single name key. Nothing is required: fromJson
 * returns a null name for an empty object, an explicit null or only unknown keys. toJson always
 * emits the name key.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyLinkNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyLinkNt>() {
    /**
     * Index 0 matches the single named branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun fromJson(reader: JsonReader): CompanyLinkNt {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // Extra keys are consumed so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompanyLinkNt(
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompanyLinkNt?,
    ) {
        // Only the top-level value must be non-null; a null name is written normally.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompanyLinkNt)"
}
