/*
 * Converts SmartSignalStatusNt to and from a JSON object with the keys change, go_device, measure,
 * readonly and value, using Moshi. Each property goes through a per-type adapter that is fetched
 * from the Moshi instance at construction. fromJson gathers values into nullable locals, so keys
 * may come in any order, and it skips unknown keys. It builds the object only after the closing
 * brace, so a required key that is absent or null raises an error. Only value may be null or
 * missing.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartSignalStatusNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartSignalStatusNt>() {
    /**
     * The case numbers in fromJson are indexes into this list, so the key order here and the when
     * branches must change together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("change", "go_device", "measure", "readonly", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "change")

    /**
     * Shared by go_device and readonly.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "goDevice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "measure")

    /**
     * Kept apart from stringAdapter so that value, the one nullable property, can be read and
     * written as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "value")

    /**
     * The capacity is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SmartSignalStatusNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: SmartSignalStatusNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("change")
        intAdapter.toJson(writer, value_.change)
        writer.name("go_device")
        booleanAdapter.toJson(writer, value_.goDevice)
        writer.name("measure")
        stringAdapter.toJson(writer, value_.measure)
        writer.name("readonly")
        booleanAdapter.toJson(writer, value_.readOnly)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartSignalStatusNt {
        var change: Int? = null
        var goDevice: Boolean? = null
        var measure: String? = null
        var readOnly: Boolean? = null
        var value: String? = null
        reader.beginObject()
        // When the same key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    change = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("change", "change", reader)
                1 ->
                    goDevice = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("goDevice", "go_device", reader)
                2 ->
                    measure = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("measure", "measure", reader)
                3 ->
                    readOnly = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("readOnly", "readonly", reader)
                4 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object lacking both change and measure reports
        // change.
        return SmartSignalStatusNt(
                change = change ?: throw Util.missingProperty("change", "change", reader),
                goDevice = goDevice ?: throw Util.missingProperty("goDevice", "go_device", reader),
                measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
                readOnly = readOnly ?: throw Util.missingProperty("readOnly", "readonly", reader),
                value = value
        )
    }
}
