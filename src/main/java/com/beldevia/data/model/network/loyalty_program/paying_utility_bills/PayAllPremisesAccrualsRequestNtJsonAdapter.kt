/*
 * Reads and writes PayAllPremisesAccrualsRequestNt as a JSON object with one required "premises"
 * array. The list adapter is looked up from Moshi once, when this adapter is constructed, and both
 * directions reuse it. fromJson walks the object's keys, ignores any other keys and keeps the last
 * premises value it sees. It builds the object only after endObject. toJson writes the same single
 * key, so a round trip keeps the shape.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PayAllPremisesAccrualsRequestNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayAllPremisesAccrualsRequestNt>() {
    override fun toString(): String =
        "GeneratedJsonAdapter(PayAllPremisesAccrualsRequestNt)"

    private val options = JsonReader.Options.of(
        "premises"
    )

    private val listOfPremiseAccrualNtAdapter =
        moshi.adapter<List<PremiseAccrualNt>>(
            Types.newParameterizedType(
                List::class.java,
                PremiseAccrualNt::class.java
            ), emptySet(), "premises"
        )

    override fun fromJson(reader: JsonReader): PayAllPremisesAccrualsRequestNt {
        // Kotlin property name used in the error messages below; here it equals the JSON name.
        val _name = "premises"
        var premises: List<PremiseAccrualNt>? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                // selectName returns the index into options, or -1 without consuming an unknown
                // name, so skipName and skipValue must both run.
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> premises = listOfPremiseAccrualNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        _name,
                        "premises",
                        reader
                    )
                }
            }
            endObject()
        }
        return PayAllPremisesAccrualsRequestNt(
            premises = premises ?: throw Util.missingProperty(_name, "premises", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayAllPremisesAccrualsRequestNt?) {
        writer.run {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("premises")
            listOfPremiseAccrualNtAdapter.toJson(this, value.premises)
            endObject()
        }
    }
}
