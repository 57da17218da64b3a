/*
 * Reads and writes ScIncomeSectionDataNt as a JSON object with three numeric keys, each parsed by
 * Moshi's Float adapter. fromJson collects balance, amount_accumulated and amount_spent in any
 * order, ignores unknown keys and builds the object only after the closing brace. Null or missing
 * values throw. toJson always writes the three keys in the same order.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScIncomeSectionDataNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScIncomeSectionDataNt>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance",
        "amount_accumulated",
        "amount_spent",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.
    adapter(Float::class.java, emptySet(), "balance")

    override fun fromJson(reader: JsonReader): ScIncomeSectionDataNt {
        var balance: Float? = null
        var accumulated: Float? = null
        var spent: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present JSON null fails immediately; an absent key fails later at
                // construction.
                0 -> balance = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balance", "balance", reader)
                1 -> accumulated = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accumulated", "amount_accumulated", reader)
                2 -> spent = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spent", "amount_spent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field still null because its key never appeared throws missingProperty, naming both
        // the Kotlin property and the JSON key.
        return ScIncomeSectionDataNt(
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            accumulated = accumulated ?: throw Util.missingProperty("accumulated", "amount_accumulated", reader),
            spent = spent ?: throw Util.missingProperty("spent", "amount_spent", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScIncomeSectionDataNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        floatAdapter.toJson(writer, value.balance)
        writer.name("amount_accumulated")
        floatAdapter.toJson(writer, value.accumulated)
        writer.name("amount_spent")
        floatAdapter.toJson(writer, value.spent)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact result length: 21 for the prefix, 21 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ScIncomeSectionDataNt").append(')')
    }
}
