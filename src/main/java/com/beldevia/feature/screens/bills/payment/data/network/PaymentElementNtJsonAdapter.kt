/*
 * Converts PaymentElementNt to and from a JSON object through four adapters that it builds once
 * per instance: int, String, Float and nullable BigDecimal. fromJson collects each known key into
 * a nullable local and skips any other key. After endObject it checks that invoice, name and
 * quantity were seen, then calls the constructor, passing cost as it is. toJson writes the four
 * keys in the order they are declared.
 */
package com.beldevia.feature.screens.bills.payment.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class PaymentElementNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentElementNt>() {
    /**
     * Each index from 0 to 3 must match a branch in fromJson, so these names and those branches
     * have to change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoice", "name",
            "quantity", "cost")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "invoice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "quantity")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(),"cost")

    override fun fromJson(reader: JsonReader): PaymentElementNt {
        reader.beginObject()
        // The locals start as null so that a key never seen can be told apart from one that was
        // read. For example, {"name":"Water","quantity":2} leaves invoice null, and construction
        // then throws missingProperty for invoice.
        var invoice: Int? = null
        var name: String? = null
        var quantity: Float? = null
        var cost: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> invoice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoice", "invoice", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> quantity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                // Unlike the other keys, a null cost is accepted, so both {"cost":null} and a
                // missing cost give cost = null.
                3 -> cost = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been read, so a missing key is reported
        // even if the keys that follow it are valid.
        return PaymentElementNt(
                invoice = invoice ?: throw Util.missingProperty("invoice", "invoice", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                cost = cost
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentElementNt?) {
        // Writing a null element is refused rather than emitted as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoice")
        intAdapter.toJson(writer, value.invoice)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        floatAdapter.toJson(writer, value.quantity)
        writer.name("cost")
        nullableBigDecimalAdapter.toJson(writer, value.cost)
        writer.endObject()
    }

    /**
     * 38 matches the label length exactly: 21 characters of prefix, 16 for PaymentElementNt and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PaymentElementNt").append(')')
    }
}
