/*
 * Converts AvailableUserServicesNt to and from a JSON object with two required booleans,
 * has_lorratec and has_ble. fromJson reads the keys in any order and keeps each value in a
 * nullable local, then builds the object. toJson writes both keys in a fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ACCIDENTAL_OVERRIDE", "CONFLICTING_OVERLOADS",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public class AvailableUserServicesNtJsonAdapter(moshi: Moshi) :
        JsonAdapter<AvailableUserServicesNt>() {
    /**
     * Indexes 0 and 1 must match the hasLorratec and hasBle branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_lorratec", "has_ble")

    /**
     * A single boolean adapter is reused for both fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "hasLorratec")

    /**
     * Capacity 45 equals the output length: 21 prefix characters, 23 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("AvailableUserServicesNt").append(')')
        }

    public override fun fromJson(reader: JsonReader): AvailableUserServicesNt {
        var hasLorratec: Boolean? = null
        var hasBle: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null value is rejected here, while a key that never appears is caught
                // after the loop by missingProperty.
                0 -> hasLorratec = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLorratec", "has_lorratec", reader)
                1 -> hasBle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBle", "has_ble", reader)
            }
        }
        reader.endObject()
        // Both flags must have been seen; false is a valid value and is kept, and only absence
        // throws.
        return AvailableUserServicesNt(
            hasLorratec = hasLorratec ?: throw Util.missingProperty("hasLorratec", "has_lorratec", reader),
            hasBle = hasBle ?: throw Util.missingProperty("hasBle", "has_ble", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AvailableUserServicesNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_lorratec")
        booleanAdapter.toJson(writer, value_.hasLorratec)
        writer.name("has_ble")
        booleanAdapter.toJson(writer, value_.hasBle)
        writer.endObject()
    }
}
