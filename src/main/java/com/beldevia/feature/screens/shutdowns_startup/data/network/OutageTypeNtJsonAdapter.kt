/*
 * Converts between OutageTypeNt and a JSON object with one "code" key, whose value goes to the
 * OutageCodeNt adapter from the Moshi instance. Unknown keys are skipped. A JSON null code throws
 * as soon as it is read, and an absent code throws after the object closes, so every OutageTypeNt
 * returned has a code.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class OutageTypeNtJsonAdapter(moshi: Moshi) : JsonAdapter<OutageTypeNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val outageCodeNtAdapter: JsonAdapter<OutageCodeNt> =
        moshi.adapter(
            OutageCodeNt::class.java,
            emptySet(),
            "code",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OutageTypeNt {
        // Stays null until the code key is read; if the key repeats, each read overwrites this, so
        // the last value wins.
        var code: OutageCodeNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code": X, "extra": 1}, "code" maps to 0 and is read, while "extra" gives -1
            // and both its name and value are skipped.
            when (reader.selectName(options)) {
                0 -> code =
                    outageCodeNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutageTypeNt(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutageTypeNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("code")
        outageCodeNtAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OutageTypeNt"})"
}
