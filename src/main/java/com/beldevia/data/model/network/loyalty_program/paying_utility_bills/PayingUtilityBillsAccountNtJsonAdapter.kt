/*
 * Converts PayingUtilityBillsAccountNt to and from a JSON object with string keys "id" and
 * "number". A single String adapter, looked up once from Moshi, handles both values. fromJson
 * accepts the keys in any order and skips unknown ones, then rejects the result if either key was
 * absent. toJson writes id before number.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayingUtilityBillsAccountNtJsonAdapter(moshi: Moshi) : JsonAdapter<PayingUtilityBillsAccountNt>() {
    override fun toString(): String = "GeneratedJsonAdapter(PayingUtilityBillsAccountNt)"

    private val options = JsonReader.Options.of(
        "id",
        "number"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * An explicit null for either key throws right away; a repeated key simply overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): PayingUtilityBillsAccountNt {
        var id: String? = null
        var number: String? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                }
            }
            endObject()
        }
        return PayingUtilityBillsAccountNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayingUtilityBillsAccountNt?) {
        writer.run {
            // Only non-null values are accepted here; nullable callers need the nullSafe() wrapper
            // the message names.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("number")
            stringAdapter.toJson(this, value.number)
            endObject()
        }
    }
}
