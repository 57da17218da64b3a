/*
 * Converts BonusActionsResponse objects to and from JSON objects that have a "results" list of
 * BonusActionNt and an optional "next" string. Each field goes through a Moshi adapter built once
 * in the constructor. fromJson collects the fields into locals while it walks the object and
 * builds the response only after endObject, so a required field that is missing or null raises an
 * error rather than giving a partial object.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BonusActionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BonusActionsResponse>() {
    /**
     * The index order here is what the when branches in fromJson match on: 0 is "results" and 1 is
     * "next".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "next")

    private val listOfBonusActionNtAdapter: JsonAdapter<List<BonusActionNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BonusActionNt::class.java),
                emptySet(), "results")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BonusActionsResponse").append(')') }

    override fun fromJson(reader: JsonReader): BonusActionsResponse {
        var results: List<BonusActionNt>? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "results" fails here, and if the key appears
                    // twice, the later value wins.
                    results = listOfBonusActionNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                }
                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Names not in options return -1 and are skipped along with their values, so
                    // extra fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "results" key fails here, after the whole object has been read, while "next"
        // may stay null.
        return BonusActionsResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader),
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value: BonusActionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfBonusActionNtAdapter.toJson(writer, value.results)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.endObject()
    }
}
