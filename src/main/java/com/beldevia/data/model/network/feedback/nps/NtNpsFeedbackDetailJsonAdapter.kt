/*
 * Converts NtNpsFeedbackDetail to and from JSON with Moshi's streaming reader and writer. Delegate
 * adapters for each field type are resolved once from the Moshi instance at construction. fromJson
 * matches keys against a fixed name table, collects values into local variables, and builds the
 * object only after the closing brace. toJson writes the four keys back in a fixed order. Only id
 * must be present and non-null.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NtNpsFeedbackDetailJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NtNpsFeedbackDetail>() {

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nps_poll",
            "feedback_rating", "feedback_points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "npsPoll")

    /**
     * Int::class.javaObjectType selects the boxed Integer type, so a JSON null for the rating can
     * come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rating")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "points")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): NtNpsFeedbackDetail {
        var id: String? = null
        var npsPoll: String? = null
        var rating: Int? = null
        var points: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for id fails at once, naming both the Kotlin property and
                // the JSON key.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> npsPoll = this.nullableStringAdapter.fromJson(reader)
                2 -> rating = this.nullableIntAdapter.fromJson(reader)
                3 -> points = this.nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, its last value wins; an id key that never appeared throws here,
        // after the whole object has been read.
        return NtNpsFeedbackDetail(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                npsPoll = npsPoll,
                rating = rating,
                points = points
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: NtNpsFeedbackDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("nps_poll")
        this.nullableStringAdapter.toJson(writer, value.npsPoll)
        writer.name("feedback_rating")
        this.nullableIntAdapter.toJson(writer, value.rating)
        writer.name("feedback_points")
        this.nullableListOfIntAdapter.toJson(writer, value.points)
        writer.endObject()
    }

    /**
     * Fixed label used only for display, naming the model class this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NtNpsFeedbackDetail" + ")"
    }
}
