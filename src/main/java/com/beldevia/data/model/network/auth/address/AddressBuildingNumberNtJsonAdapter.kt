/*
 * Converts AddressBuildingNumberNt to and from a JSON object with two required string keys, id and
 * number. fromJson gathers them into locals by options index, skips anything else and checks
 * presence only after endObject. toJson writes id, then number, with the same string adapter.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressBuildingNumberNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressBuildingNumberNt>() {

    /**
     * selectName returns 0 for id, 1 for number and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id"
        )

    override fun fromJson(
        reader: JsonReader
    ): AddressBuildingNumberNt {

        reader.beginObject()

        var id: String? = null
        var number: String? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    id = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // The string adapter also accepts a JSON number, so {"number":12} reads as
                    // "12"; a null still throws.
                    number = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "number", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Presence is checked after endObject, so key order does not matter:
        // {"number":"3","id":"a"} builds the same object as the reverse order.
        return AddressBuildingNumberNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressBuildingNumberNt?
    ) {
        if (value_ == null) {
            // Null input is rejected; nullSafe() must wrap the adapter when null values have to be
            // written.
            throw NullPointerException(
                "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer, value_.id
        )
        writer.name("number")
        stringAdapter.toJson(
            writer, value_.number
        )
        writer.endObject()
    }

    /**
     * 45 is the 21-character prefix, plus 23 for AddressBuildingNumberNt, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append(
            "GeneratedJsonAdapter("
        )
        append(
            "AddressBuildingNumberNt"
        )
        append(')')
    }
}
