/*
 * Converts AddressBuildingNt to and from a JSON object with a string id and a nested address
 * object. Reading hands the nested object to the AddressNt adapter obtained from Moshi, so that
 * adapter's rules apply inside it. Both keys are required and non-null, and unknown keys are
 * skipped. Writing emits id, then address.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.comon.AddressNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressBuildingNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressBuildingNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "id"
        )

    /**
     * This adapter is resolved from the same Moshi instance, so whatever adapter is registered
     * there for AddressNt is used in both directions.
     */
    private val addressNtAdapter: JsonAdapter<AddressNt> = moshi.adapter(
        AddressNt::class.java,
        emptySet(),
        "address"
    )

    override fun fromJson(
        reader: JsonReader
    ): AddressBuildingNt {

        reader.beginObject()

        var id: String? = null
        var address: AddressNt? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    id = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // The nested adapter consumes the whole address value; a JSON null there
                    // throws unexpectedNull rather than leaving address unset.
                    address = addressNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                }

                -1 -> {
                    // Skipping the name and value together keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The arguments are positional, so their order must match the constructor: id first, then
        // address.
        return AddressBuildingNt(
            id ?: throw Util.missingProperty("id", "id", reader),
            address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressBuildingNt?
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
        writer.name("address")
        addressNtAdapter.toJson(
            writer, value_.address
        )
        writer.endObject()
    }

    /**
     * 39 is the 21-character prefix, plus 17 for AddressBuildingNt, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append(
            "GeneratedJsonAdapter("
        )
        append(
            "AddressBuildingNt"
        )
        append(')')
    }
}
