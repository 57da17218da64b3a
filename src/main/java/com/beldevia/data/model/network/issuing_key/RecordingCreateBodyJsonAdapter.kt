/*
 * Maps RecordingCreateBody to and from a three-key JSON object. premise_id and id are required
 * strings, while date_time is optional and read through the LongDate-qualified Date adapter.
 * fromJson accepts the keys in any order and checks the two required ones after the object closes;
 * toJson writes all three names.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

class RecordingCreateBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecordingCreateBody>() {
    /**
     * premise_id is 0, id is 1 and date_time is 2, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "premise_id",
            "id",
            "date_time",
        )
    /**
     * Shared by premise_id and id; the "premiseId" label only names the field in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "premiseId",
        )
    /**
     * Nullable, so date_time may be null or absent and the body still builds with a null dateTime.
     */
    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(
                LongDate(),
            ),
            "dateTime",
        )

    override fun fromJson(reader: JsonReader): RecordingCreateBody {
        var premiseId: String? = null
        var id: String? = null
        var dateTime: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    premiseId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "premiseId",
                            "premise_id",
                            reader,
                        )
                1 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                // No null check: a JSON null goes straight into dateTime.
                2 -> dateTime = nullableDateAtLongDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the next selectName on a name token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // premise_id is checked before id, so a body missing both reports premise_id.
        return RecordingCreateBody(
            premiseId = premiseId ?: throw missingProperty("premiseId", "premise_id", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            dateTime = dateTime,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecordingCreateBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // With a null dateTime, the "date_time" key appears in the output only if the writer
        // serializes nulls.
        writer.name("date_time")
        nullableDateAtLongDateAdapter.toJson(writer, value.dateTime)
        writer.endObject()
    }

    /**
     * Capacity 41 is 21 for "GeneratedJsonAdapter(", 19 for "RecordingCreateBody" and 1 for ")".
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("RecordingCreateBody").append(')')
        }
}
