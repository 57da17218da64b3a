/*
 * Converts LorratecSettingTimeEndNt to and from a JSON object with the single key
 * not_disturb_time_end, whose value is kept as a nullable String. No key is required, so fromJson
 * returns an object whatever keys it finds.
 */
package com.beldevia.data.model.network.settings.lorratec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LorratecSettingTimeEndNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LorratecSettingTimeEndNt>() {
    /**
     * Index 0 is the only name matched, and every other key takes the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("not_disturb_time_end")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timeEnd",
        )

    override fun fromJson(reader: JsonReader): LorratecSettingTimeEndNt {
        reader.beginObject()
        var timeEnd: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key keeps the last value read.
                    timeEnd = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives timeEnd = null, since there is no missingProperty check.
        return LorratecSettingTimeEndNt(timeEnd = timeEnd)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LorratecSettingTimeEndNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("not_disturb_time_end")
        nullableStringAdapter.toJson(writer, value_.timeEnd)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("LorratecSettingTimeEndNt").append(')')
        }
}
