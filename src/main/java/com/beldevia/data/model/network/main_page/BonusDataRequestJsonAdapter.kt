/*
 * Converts BonusDataRequest to and from a JSON object with a single premise_id string. fromJson
 * walks the object's keys against a prebuilt options table and fails if premise_id is missing or
 * null. toJson writes the value back under the same key.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BonusDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BonusDataRequest>() {
    /**
     * selectName returns the index into this list, so premise_id is 0, matching the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "premiseId",
        )

    override fun fromJson(reader: JsonReader): BonusDataRequest {
        reader.beginObject()
        var premiseId: String? = null
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    premiseId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "premiseId",
                                "premise_id",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared; an explicit null has already failed inside the
        // loop.
        if (premiseId == null) {
            throw Util.missingProperty("premiseId", "premise_id", reader)
        }
        return BonusDataRequest(
            premiseId = premiseId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BonusDataRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BonusDataRequest)"
}
