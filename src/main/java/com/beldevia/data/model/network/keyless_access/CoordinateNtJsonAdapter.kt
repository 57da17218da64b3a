/*
 * Maps CoordinateNt to and from a JSON object with numeric x and y, sharing one double adapter
 * from Moshi for both fields. fromJson reads keys in any order into nullable locals, ignores
 * unknown keys and builds the pair only after the object closes, failing if either coordinate is
 * absent; toJson writes x then y.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoordinateNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoordinateNt>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "x",
            "y",
        )

    /**
     * Requested with the primitive double type; this single instance serves both x and y even
     * though only x is passed as the field name.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "x",
        )

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("CoordinateNt").append(')')
        }

    override fun fromJson(reader: JsonReader): CoordinateNt {
        var x: Double? = null
        var y: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    x =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "x",
                            "x",
                            reader,
                        )

                1 ->
                    y =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "y",
                            "y",
                            reader,
                        )

                -1 -> {
                    // Skipping the value, including any nested object or array, leaves the reader
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoordinateNt(
            x =
                x ?: throw Util.missingProperty(
                    "x",
                    "x",
                    reader,
                ),
            y =
                y ?: throw Util.missingProperty(
                    "y",
                    "y",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CoordinateNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.endObject()
    }
}
