/*
 * Reads and writes the InvoiceResponse JSON object with Moshi, under the keys id, amount and
 * rensator. fromJson gathers values into nullable locals, then requires id and amount and lets
 * rensator stay null. toJson writes all three keys in that order, matching what fromJson reads.
 */
package com.beldevia.data.model.network.invoice

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoiceResponse>() {

    /**
     * Indexes 0 to 2 here are the branch numbers in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "rensator")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "amount",
    )

    private val nullableFileResponseAdapter: JsonAdapter<FileResponse?> = moshi.adapter(
        FileResponse::class.java,
        emptySet(),
        "rensator",
    )

    override fun fromJson(reader: JsonReader): InvoiceResponse {
        reader.beginObject()

        var id: Int? = null
        var amount: Float? = null
        var rensator: FileResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id or amount fails at once with unexpectedNull, and a key that never
                // appears fails later with missingProperty. When a key repeats, its last value
                // wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "amount",
                    reader,
                )
                // A null or absent rensator is accepted without a check.
                2 -> rensator = nullableFileResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    // selectName leaves an unknown name unread, which is why skipName runs before
                    // this.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return InvoiceResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            rensator = rensator,
        )
    }

    /**
     * A null InvoiceResponse is refused; callers writing nullable values wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InvoiceResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.name("rensator")
        nullableFileResponseAdapter.toJson(writer, value.rensator)
        writer.endObject()
    }

    /**
     * 37 is the label's exact length: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InvoiceResponse").append(')')
    }
}
