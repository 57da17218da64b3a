/*
 * Moshi adapter that reads and writes MortgageNt by hand. fromJson walks the object's keys and
 * hands the one known key to a nullable Int adapter taken from the Moshi instance. Every other key
 * is skipped. toJson always writes that key, even when the amount is null.
 */
package com.beldevia.strana.buyer_premise.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MortgageNtJsonAdapter(moshi: Moshi) : JsonAdapter<MortgageNt>() {
    /**
     * Index 0 in this list is what selectName returns for minPaymentAmount, matching the 0 branch
     * in fromJson.
     */
    private val options = JsonReader.Options.of("minPaymentAmount")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minPaymentAmount")

    override fun fromJson(reader: JsonReader): MortgageNt {
        var minPaymentAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minPaymentAmount = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in a
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // A missing key leaves the amount null, and a repeated key keeps the last value read.
        return MortgageNt(minPaymentAmount)
    }

    override fun toJson(writer: JsonWriter, value: MortgageNt?) {
        // A null MortgageNt is rejected here, so callers must wrap the adapter with nullSafe to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minPaymentAmount")
        nullableIntAdapter.toJson(writer, value.minPaymentAmount)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("MortgageNt").append(')').toString()
    }
}
