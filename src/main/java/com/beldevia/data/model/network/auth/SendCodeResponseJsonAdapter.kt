/*
 * Converts SendCodeResponse to and from a JSON object with the single key blocked_to. fromJson
 * accepts a Long value or null there and also tolerates the key being absent, so all three cases
 * yield a response. Unknown keys are skipped.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendCodeResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("blocked_to")

    /**
     * The boxed Long type lets a JSON null pass through as Kotlin null instead of failing as a
     * primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "blockedTo"
        )

    override fun fromJson(
        reader: JsonReader
    ): SendCodeResponse {
        var blockedTo: Long? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so {"blocked_to":null} and {} both leave blockedTo
                    // null, and the two cannot be told apart afterwards.
                    blockedTo = nullableLongAdapter.fromJson(
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendCodeResponse(
            blockedTo = blockedTo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendCodeResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(
            "blocked_to"
        )
        // The key is always named here; whether a null value is actually emitted depends on the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(
            writer,
            value_.blockedTo
        )
        writer.endObject()
    }

    /**
     * 38 is 21 prefix characters, plus 16 for SendCodeResponse, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append(
                "GeneratedJsonAdapter("
            )
            append(
                "SendCodeResponse"
            )
            append(
                ')'
            )
        }
}
