/*
 * Converts KeyPremiumIssueTicketRequest to and from a JSON object whose only key is premise_id,
 * and hands the string itself to an adapter taken from the Moshi instance passed in. Reading walks
 * the object key by key and keeps the last premise_id it sees. The request is built only after the
 * object is closed, so an absent key fails at that point rather than part way through. Writing
 * always emits exactly that one key.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeyPremiumIssueTicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyPremiumIssueTicketRequest>() {

    /**
     * Index 0 here must stay in step with the 0 branch in fromJson, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "premiseId")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("KeyPremiumIssueTicketRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyPremiumIssueTicketRequest {
        reader.beginObject()

        var premiseId: String? = null
        while (reader.hasNext()) {
            // For input {"premise_id":"p1","x":2}, the first name selects 0 and stores p1, while x
            // selects -1 and is skipped together with its value, so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for this key throws here instead of waiting for the end check, and
                // the error names both the Kotlin property and the JSON key.
                0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "premiseId",
                    "premise_id",
                    reader
                )
            }
        }
        reader.endObject()
        return KeyPremiumIssueTicketRequest(
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KeyPremiumIssueTicketRequest?) {
        // Null requests are refused, so callers that need them must use the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.endObject()
    }
}
