/*
 * Reads and writes CanUpdateMetering as a JSON object with the keys can_update and message.
 * fromJson walks the object's keys and matches each against the options table. It hands each value
 * to a Boolean or nullable String adapter taken from the Moshi instance, then builds the object
 * after the loop. toJson writes both keys in fixed order, and writes message even when it is null.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CanUpdateMeteringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CanUpdateMetering>() {

    /**
     * selectName returns an index into this list, so 0 means can_update and 1 means message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_update", "message")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canUpdate")


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")


    override fun toString(): String = "GeneratedJsonAdapter(${"CanUpdateMetering"})"

    override fun fromJson(reader: JsonReader): CanUpdateMetering {
        var canUpdate: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for can_update fails here at once, while a missing key
                // fails only at construction.
                0 ->
                    canUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUpdate",
                            "can_update", reader)

                1 ->
                    message = nullableStringAdapter.fromJson(reader)

                -1 -> {

                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CanUpdateMetering(
            canUpdate = canUpdate ?: throw Util.missingProperty("canUpdate", "can_update", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: CanUpdateMetering?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_update")
        booleanAdapter.toJson(writer, value.canUpdate)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
