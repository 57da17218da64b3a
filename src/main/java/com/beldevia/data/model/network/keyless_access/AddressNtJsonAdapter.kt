/*
 * Converts AddressNt to and from a JSON object with one required streetAddress string, matching
 * keys by index against a prebuilt option table and handing the value to Moshi's String adapter.
 * fromJson fills a nullable local, skips unknown keys and builds the object only after the closing
 * brace, so a missing key fails there while an explicit null fails as soon as its key is read.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressNt>() {
    /**
     * Key index 0 in the when below maps to this one name; adding a field means appending a name
     * here and adding a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "streetAddress",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "streetAddress",
        )

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("AddressNt").append(')')
        }

    override fun fromJson(reader: JsonReader): AddressNt {
        var streetAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    streetAddress =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "streetAddress",
                            "streetAddress",
                            reader,
                        )

                -1 -> {
                    // Unknown names come back as -1, and both the name and its whole value must be
                    // consumed before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressNt(
            streetAddress =
                streetAddress ?: throw Util.missingProperty(
                    "streetAddress",
                    "streetAddress",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("streetAddress")
        stringAdapter.toJson(writer, value_.streetAddress)
        writer.endObject()
    }
}
