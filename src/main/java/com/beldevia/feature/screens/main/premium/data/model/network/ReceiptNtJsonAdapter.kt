/*
 * Converts ReceiptNt to and from a JSON object by matching each key against a fixed option list.
 * Each value is handed to a shared String or BigDecimal adapter taken from the Moshi instance at
 * construction. Reading tolerates missing, null, duplicate and unknown keys, and writing emits all
 * four keys in a fixed order.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class ReceiptNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReceiptNt>() {

    /**
     * The index order here must match the when branches in fromJson: month is 0, title 1, amount 2
     * and type 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("month", "title", "amount", "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "month")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): ReceiptNt {
        var month: String? = null
        var title: String? = null
        var amount: BigDecimal? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> month = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> amount = nullableBigDecimalAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReceiptNt(
            month = month,
            title = title,
            amount = amount,
            type = type,
        )
    }

    override fun toString(): String {
        // Capacity 31 fits GeneratedJsonAdapter(ReceiptNt) exactly: 21 + 9 + 1 characters.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("ReceiptNt").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiptNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        nullableStringAdapter.toJson(writer, value.month)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value.amount)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
