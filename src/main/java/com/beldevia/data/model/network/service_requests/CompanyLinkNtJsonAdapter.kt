/*
 * Maps a JSON object with an optional "name" string to CompanyLinkNt and back. Unlike the other
 * adapters here, nothing is required: a missing key or a JSON null both leave name null. Unknown
 * keys are skipped.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CompanyLinkNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyLinkNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    public override fun fromJson(reader: JsonReader): CompanyLinkNt {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here without error. A repeated key keeps the last value.
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompanyLinkNt(
            name = name
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompanyLinkNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // A null name still goes through the nullable adapter, so whether it appears as null
        // depends on the writer's null setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 35 equals 21 for "GeneratedJsonAdapter(" plus 13 for "CompanyLinkNt" plus 1 for ")".
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CompanyLinkNt").append(')')
    }
}
