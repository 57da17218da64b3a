/*
 * Maps a JSON object with a required "code" string to OutageTypeNt. The string is converted
 * through Moshi's adapter for the OutageCodeNt enum. fromJson skips unknown keys and throws if
 * "code" is missing or null. toJson writes the single code field.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OutageTypeNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutageTypeNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    /**
     * This adapter is obtained for the enum class, so how strings become OutageCodeNt constants is
     * decided by that enum adapter, not by this class.
     */
    private val outageCodeNtAdapter: JsonAdapter<OutageCodeNt> =
        moshi.adapter(OutageCodeNt::class.java, emptySet(), "code")

    public override fun fromJson(reader: JsonReader): OutageTypeNt {
        var code: OutageCodeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code fails here at once. A repeated key keeps the last value.
                0 -> code = outageCodeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "code" never appeared, code is still null and missingProperty is thrown.
        return OutageTypeNt(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OutageTypeNt?) {
        if (value_ == null) {
            // Nullable input is refused here, so null output needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        outageCodeNtAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * 34 is 21 for "GeneratedJsonAdapter(" plus 12 for "OutageTypeNt" plus 1 for ")".
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OutageTypeNt").append(')')
    }
}
