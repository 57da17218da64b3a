/*
 * Converts AddressCityNt to and from a JSON object with keys id, name, code and timezone. id and
 * name must be present and non-null, while code and timezone treat null and absence alike and come
 * back as null. fromJson collects values by options index and builds the object after endObject.
 * toJson writes all four keys in a fixed order.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressCityNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressCityNt>() {

    /**
     * Positions 0 to 3 match the when branches below; reordering the list would assign values to
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "code", "timezone")

    /**
     * Both adapters come from the same String lookup; only the declared Kotlin type differs, and
     * the non-null fields add their own null checks.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    override fun fromJson(
        reader: JsonReader
    ): AddressCityNt {

        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var code: String? = null
        var timezone: String? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails here with unexpectedNull; a missing id fails later
                    // with missingProperty.
                    id = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                // There is no null check, so {"code":null} and a missing code key both leave code
                // null.
                2 -> code = nullableStringAdapter.fromJson(
                    reader
                )

                3 -> timezone = nullableStringAdapter.fromJson(
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"id":"1","name":"X"} builds an AddressCityNt with code and timezone both null.
        return AddressCityNt(
            id = id ?: throw Util.missingProperty(
                "id", "id", reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            code = code,
            timezone = timezone
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressCityNt?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values."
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

        // A null code or timezone still goes to the writer, and the writer's serializeNulls
        // setting decides whether the key is kept.
        writer.name("code")
        nullableStringAdapter.toJson(
            writer, value_.code
        )

        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }

    /**
     * 35 is the 21-character prefix, plus 13 for AddressCityNt, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append(
            "GeneratedJsonAdapter("
        )
        append(
            "AddressCityNt"
        )
        append(')')
    }
}
