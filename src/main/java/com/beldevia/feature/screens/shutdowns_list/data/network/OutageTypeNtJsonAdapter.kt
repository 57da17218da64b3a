/*
 * Reads and writes an outage type JSON object with two string fields, "name" and "code", through
 * Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options table
 * and keeps the last value seen for a repeated key. It skips any other key along with its value,
 * then builds OutageTypeNt from what it found. toJson always writes both keys and refuses a null
 * object.
 */
package com.beldevia.feature.screens.shutdowns_list.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OutageTypeNtJsonAdapter(moshi: Moshi) : JsonAdapter<OutageTypeNt>() {
    /**
     * selectName returns the position in this list, so 0 is "name" and 1 is "code"; reordering it
     * means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(OutageTypeNt)"

    override fun fromJson(reader: JsonReader): OutageTypeNt {
        // A key missing from the input leaves its field null, so {"code":"planned"} yields name
        // null and code "planned".
        var name: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the key, so both the name and its
                    // value must be skipped to stay aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutageTypeNt(
            name = name,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutageTypeNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
