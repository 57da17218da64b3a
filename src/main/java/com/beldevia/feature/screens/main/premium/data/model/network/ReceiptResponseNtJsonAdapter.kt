/*
 * Maps the response object's accrual key onto ReceiptResponseNt and hands the nested object to the
 * ReceiptNt adapter looked up from Moshi, so all receipt fields are parsed there. An absent
 * accrual leaves receipt null, and other keys are skipped.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptResponseNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiptResponseNt>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("accrual")
    private val nullableReceiptNtAdapter: JsonAdapter<ReceiptNt?> =
        moshi.adapter<ReceiptNt?>(ReceiptNt::class.java, emptySet(), "receipt")

    override fun fromJson(reader: JsonReader): ReceiptResponseNt {
        var receipt: ReceiptNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegate consumes the whole nested value; a repeated accrual key replaces
                // the earlier receipt.
                0 -> receipt = nullableReceiptNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value also drops whole nested structures, which keeps the
                    // reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReceiptResponseNt(
            receipt = receipt
        )
    }

    override fun toString(): String {
        // Capacity 39 equals 21 + 17 + 1, the length of the label built below.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ReceiptResponseNt").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiptResponseNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accrual")
        nullableReceiptNtAdapter.toJson(writer, value.receipt)
        writer.endObject()
    }
}
