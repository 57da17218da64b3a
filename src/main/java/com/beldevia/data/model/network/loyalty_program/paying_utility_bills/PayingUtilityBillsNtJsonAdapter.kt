/*
 * Converts PayingUtilityBillsNt to and from a JSON object with required "text" and "premises"
 * keys. The String adapter and the List adapter for PayingUtilityBillsPremisesNt are both looked
 * up from Moshi once, at construction. The list adapter hands each element to whatever adapter
 * Moshi supplies for that element type. fromJson reads keys in any order and skips extras, and it
 * checks that both keys were present only after endObject. toJson writes text, then premises.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PayingUtilityBillsNtJsonAdapter(moshi: Moshi) : JsonAdapter<PayingUtilityBillsNt>() {
    override fun toString(): String = "GeneratedJsonAdapter(PayingUtilityBillsNt)"

    private val options = JsonReader.Options.of(
        "text",
        "premises"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Types.newParameterizedType keeps the element type, which a bare List::class.java would lose
     * to erasure.
     */
    private val listOfPayingUtilityBillsPremisesNtAdapter = moshi.adapter<List<PayingUtilityBillsPremisesNt>>(
        Types.newParameterizedType(
            List::class.java,
            PayingUtilityBillsPremisesNt::class.java
        ), emptySet(), "premises"
    )

    override fun fromJson(reader: JsonReader): PayingUtilityBillsNt {
        var text: String? = null
        var premises: List<PayingUtilityBillsPremisesNt>? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    // An empty array is accepted as an empty list; only null or absence fails.
                    1 -> premises = listOfPayingUtilityBillsPremisesNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premises", "premises", reader)
                }
            }
            endObject()
        }
        // Example: {"text":"t","premises":[]} yields PayingUtilityBillsNt("t", emptyList());
        // dropping "text" throws missingProperty naming text.
        return PayingUtilityBillsNt(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            premises = premises ?: throw Util.missingProperty("premises", "premises", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayingUtilityBillsNt?) {
        writer.run {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("text")
            stringAdapter.toJson(this, value.text)
            name("premises")
            listOfPayingUtilityBillsPremisesNtAdapter.toJson(this, value.premises)
            endObject()
        }
    }
}
