/*
 * Converts LoyaltyProgramAvailabilityNt to and from a JSON object with the single key
 * is_available. fromJson scans every key, keeps the matched value in a nullable local and skips
 * anything else. It builds the result only after the object closes, so a missing key or a null
 * value throws. toJson writes the one key.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoyaltyProgramAvailabilityNtJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyProgramAvailabilityNt>() {

    /**
     * Index 0 is the only match, so every other key takes the -1 branch.
     */
    private val options = JsonReader.Options.of("is_available")

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isAvailable"
    )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LoyaltyProgramAvailabilityNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyProgramAvailabilityNt?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("is_available")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LoyaltyProgramAvailabilityNt {
        var isAvailable_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If is_available repeats, each read overwrites the last one.
                0 -> isAvailable_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "is_available", reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = LoyaltyProgramAvailabilityNt(
            isAvailable = isAvailable_ ?: throw Util.missingProperty("isAvailable", "is_available", reader)
        )
        return result
    }
}
