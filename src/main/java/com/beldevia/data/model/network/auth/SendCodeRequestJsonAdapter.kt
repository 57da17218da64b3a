/*
 * Converts SendCodeRequest to and from a JSON object whose keys are phone and code_request_secret,
 * and the second key carries the type property. fromJson matches each key to its index in the
 * options table, keeps the values in locals and builds the object only after endObject. toJson
 * writes both keys in that fixed order through one shared string adapter.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendCodeRequest>() {

    /**
     * The when branches in fromJson depend on this order: phone is index 0 and code_request_secret
     * is index 1, so reordering the list swaps the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("phone", "code_request_secret")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phone"
        )

    override fun fromJson(
        reader: JsonReader
    ): SendCodeRequest {
        var phone: String? = null
        var type: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull here, while an absent key fails
                    // later with missingProperty; a repeated key just overwrites the earlier
                    // value.
                    phone = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                            "phone",
                            "phone",
                            reader
                        )
                }
                1 -> {
                    type = stringAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull(
                            "type",
                            "code_request_secret",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so the loop moves on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendCodeRequest(
            phone = phone ?: throw Util.missingProperty(
                    "phone",
                    "phone",
                    reader
                ),
            type = type ?: throw Util.missingProperty(
                    "type",
                    "code_request_secret",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendCodeRequest?
    ) {
        // Null input is rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(
            "phone"
        )
        stringAdapter.toJson(
            writer,
            value_.phone
        )
        writer.name(
            "code_request_secret"
        )
        stringAdapter.toJson(
            writer,
            value_.type
        )
        writer.endObject()
    }

    /**
     * Capacity 37 is the 21-character prefix, plus 15 for SendCodeRequest, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append(
                "GeneratedJsonAdapter("
            )
            append(
                "SendCodeRequest"
            )
            append(
                ')'
            )
        }
}
