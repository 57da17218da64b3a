/*
 * Maps SmartConnectNt to a JSON object whose only key is main, holding a nested SmartConnectTypeNt
 * or null. A missing or null main is not an error; type just stays null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartConnectNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartConnectNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("main")

    private val smartConnectTypeNtAdapter: JsonAdapter<SmartConnectTypeNt?> =
        moshi.adapter(SmartConnectTypeNt::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SmartConnectNt {
        var type: SmartConnectTypeNt? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter parses the object under main, and a JSON null here leaves
                // type null.
                0 -> type = smartConnectTypeNtAdapter.fromJson(reader)
                -1 -> {
                    // Any key other than main, including one spelled type, is skipped together
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartConnectNt(
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartConnectNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key written is main, not the property name, so the output reads back through the
        // same options.
        writer.name("main")
        smartConnectTypeNtAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SmartConnectNt)"
    }
}
