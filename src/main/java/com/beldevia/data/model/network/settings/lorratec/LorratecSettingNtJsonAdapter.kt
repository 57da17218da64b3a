/*
 * Converts LorratecSettingNt to and from a three-key JSON object with Moshi. fromJson reads keys
 * in any order into nullable locals. After the closing brace it requires only is_calling_enabled
 * and passes both times through as found. toJson writes all three keys in a fixed order and reuses
 * one Long adapter for both times.
 */
package com.beldevia.data.model.network.settings.lorratec

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LorratecSettingNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LorratecSettingNt>() {
    /**
     * Indexes 0, 1 and 2 follow this order and match the branches of the when in fromJson, so
     * reordering here needs the same change there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_calling_enabled",
            "not_disturb_time_start_ts",
            "not_disturb_time_end_ts",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isCalledEnabled",
        )
    /**
     * Shared by timeStart and timeEnd; javaObjectType asks for the boxed java.lang.Long so the
     * result can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "timeStart",
        )

    override fun fromJson(reader: JsonReader): LorratecSettingNt {
        reader.beginObject()
        var isCalledEnabled: Boolean? = null
        var timeStart: Long? = null
        var timeEnd: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // In every branch a later duplicate of a key overwrites the earlier value.
                    isCalledEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCalledEnabled",
                            "is_calling_enabled",
                            reader,
                        )
                }

                1 -> {
                    // An absent key leaves timeStart null, and unlike the flag above, a null
                    // result is accepted without a check.
                    timeStart = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    timeEnd = nullableLongAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"not_disturb_time_start_ts":5} this throws, since the flag is missing.
        return LorratecSettingNt(
            isCalledEnabled =
                isCalledEnabled ?: throw Util.missingProperty(
                    "isCalledEnabled",
                    "is_calling_enabled",
                    reader,
                ),
            timeStart = timeStart,
            timeEnd = timeEnd,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LorratecSettingNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_calling_enabled")
        booleanAdapter.toJson(writer, value_.isCalledEnabled)
        writer.name("not_disturb_time_start_ts")
        nullableLongAdapter.toJson(writer, value_.timeStart)
        writer.name("not_disturb_time_end_ts")
        nullableLongAdapter.toJson(writer, value_.timeEnd)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("LorratecSettingNt").append(')')
        }
}
