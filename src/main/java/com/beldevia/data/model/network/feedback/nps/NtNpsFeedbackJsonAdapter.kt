/*
 * Converts NtNpsFeedback to and from JSON with Moshi's streaming reader and writer. Delegate
 * adapters for Int, String, List<Int> and Boolean are resolved once at construction. fromJson
 * reads keys in any order into nullable locals, then checks that all five were found before
 * building the object. toJson writes the five keys back under the same names in a fixed order.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NtNpsFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NtNpsFeedback>() {

    /**
     * Positions here are the indices selectName returns and must stay aligned with the when
     * branches; for example, "rating" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nps_poll", "premise",
            "rating", "feedback_points", "is_resident")

    /**
     * Shared by npsPoll and rating, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "npsPoll")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "premise")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "points")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isResident")

    override fun fromJson(reader: JsonReader): NtNpsFeedback {
        var npsPoll: Int? = null
        var premise: String? = null
        var rating: Int? = null
        var points: List<Int>? = null
        var isResident: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Every field is non-null, so an explicit JSON null throws right at its key, while
                // a missing key is caught only after the loop.
                0 -> npsPoll = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("npsPoll",
                        "nps_poll", reader)
                1 -> premise = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise",
                        "premise", reader)
                2 -> rating = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
                        reader)
                3 -> points = this.listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("points", "feedback_points", reader)
                4 -> isResident = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isResident", "is_resident", reader)
                -1 -> {
                    // An unexpected key is skipped together with its whole value, nested objects
                    // and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty; the checks run in constructor-argument order, so
        // only the first absent field is reported.
        return NtNpsFeedback(
            npsPoll = npsPoll ?: throw Util.missingProperty("npsPoll", "nps_poll", reader),
            premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            points = points ?: throw Util.missingProperty("points", "feedback_points", reader),
            isResident = isResident ?: throw Util.missingProperty("isResident", "is_resident", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NtNpsFeedback?) {
        // Writing null is refused instead of emitting JSON null; the message points callers to
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nps_poll")
        this.intAdapter.toJson(writer, value.npsPoll)
        writer.name("premise")
        this.stringAdapter.toJson(writer, value.premise)
        writer.name("rating")
        this.intAdapter.toJson(writer, value.rating)
        writer.name("feedback_points")
        this.listOfIntAdapter.toJson(writer, value.points)
        writer.name("is_resident")
        this.booleanAdapter.toJson(writer, value.isResident)
        writer.endObject()
    }

    /**
     * Label for display only, naming the model class.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NtNpsFeedback" + ")"
    }
}
