/*
 * Moshi adapter that reads and writes LoyaltyAvailabilityRequest as a JSON object with one
 * premise_id string. Both directions go through the String adapter that is fetched from Moshi when
 * this adapter is constructed.
 */
package com.beldevia.data.model.network.loyalty_program.main

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoyaltyAvailabilityRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyAvailabilityRequest>() {
    override fun fromJson(reader: JsonReader): LoyaltyAvailabilityRequest {
        reader.beginObject()
        var premiseId: String? = null
        while (reader.hasNext()) {
            // Index 0 is premise_id in options, and -1 stands for any key that is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here. A missing key is only detected after the
                    // loop, and a repeated key keeps its last value.
                    premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiseId", "premise_id", reader
                    )
                }

                -1 -> {
                    // Extra fields are skipped, both name and value, so they do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyAvailabilityRequest(
            premiseId = premiseId ?: throw Util.missingProperty(
                "premiseId",
                "premise_id",
                reader
            )
        )
    }

    /**
     * Writing null throws, so a nullable value has to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LoyaltyAvailabilityRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LoyaltyAvailabilityRequest").append(')')
    }

    private val options = JsonReader.Options.of("premise_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "premiseId")
}
