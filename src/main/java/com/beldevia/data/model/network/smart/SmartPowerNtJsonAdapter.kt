/*
 * Converts SmartPowerNt to and from a JSON object with one optional key, "main". Unlike the
 * adapters for SmartLabelNt or SmartMetaNt, it has no null or presence checks, so an absent "main"
 * and a JSON null both give main = null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartPowerNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartPowerNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("main")

    private val nullableSmartPowerTypeNtAdapter: JsonAdapter<SmartPowerTypeNt?> =
    moshi.adapter(SmartPowerTypeNt::class.java, emptySet(), "main")

    override fun toJson(writer: JsonWriter, value_: SmartPowerNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main")
        nullableSmartPowerTypeNtAdapter.toJson(writer, value_.main)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartPowerNt {
        reader.beginObject()
        var main: SmartPowerTypeNt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Whatever the nested adapter returns is stored as is; a repeated key keeps its
                // last value.
                0 -> main = nullableSmartPowerTypeNtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SmartPowerNt(
            main = main,
        )
    }

    /**
     * The capacity 34 is exact: 21 characters for the prefix, 12 for SmartPowerNt and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SmartPowerNt").append(')')
    }
}
