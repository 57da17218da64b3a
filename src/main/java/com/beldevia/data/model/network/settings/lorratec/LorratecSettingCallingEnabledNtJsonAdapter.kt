/*
 * Converts LorratecSettingCallingEnabledNt to and from a one-key JSON object with Moshi. fromJson
 * holds the flag in a nullable local, so a missing key can be told apart from a present one. It
 * builds the data class only after the closing brace. toJson writes the same key back.
 */
package com.beldevia.data.model.network.settings.lorratec

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LorratecSettingCallingEnabledNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LorratecSettingCallingEnabledNt>() {
    /**
     * Index 0 matches the 0 branch in fromJson, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_calling_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isCallingEnabled",
        )

    override fun fromJson(reader: JsonReader): LorratecSettingCallingEnabledNt {
        reader.beginObject()
        var isCallingEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so
                    // {"is_calling_enabled":true,"is_calling_enabled":false} yields false.
                    isCallingEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCallingEnabled",
                            "is_calling_enabled",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, throws here via missingProperty.
        return LorratecSettingCallingEnabledNt(
            isCallingEnabled =
                isCallingEnabled ?: throw Util.missingProperty(
                    "isCallingEnabled",
                    "is_calling_enabled",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LorratecSettingCallingEnabledNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_calling_enabled")
        booleanAdapter.toJson(writer, value_.isCallingEnabled)
        writer.endObject()
    }

    /**
     * Capacity 54 is one more than the 53 characters appended.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("LorratecSettingCallingEnabledNt").append(')')
        }
}
