/*
 * Converts TicketTypeLinkNt to and from a JSON object with required string keys id and name.
 * fromJson loops over the keys and matches them by options index. It holds the values in locals
 * until endObject and only then constructs the object. toJson writes id, then name.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketTypeLinkNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketTypeLinkNt>() {

    /**
     * Indexes 0 and 1 here are the when branches below, so the two must be kept in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * One non-null string adapter serves both fields; the "id" argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id"
        )

    override fun fromJson(
        reader: JsonReader
    ): TicketTypeLinkNt {

        reader.beginObject()

        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    // An explicit null fails immediately with unexpectedNull; a duplicate id key
                    // replaces the earlier value rather than raising an error.
                    id = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, which missingProperty reports; for
        // example, {"id":"7"} fails on name.
        return TicketTypeLinkNt(
            id = id ?: throw Util.missingProperty(
                "id", "id", reader
            ),
            name = name ?: throw Util.missingProperty(
                "name", "name", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TicketTypeLinkNt?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer, value_.id
        )
        writer.name("name")
        stringAdapter.toJson(
            writer, value_.name
        )
        writer.endObject()
    }

    /**
     * 38 is the 21-character prefix, plus 16 for TicketTypeLinkNt, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append(
            "GeneratedJsonAdapter("
        )
        append(
            "TicketTypeLinkNt"
        )
        append(')')
    }
}
