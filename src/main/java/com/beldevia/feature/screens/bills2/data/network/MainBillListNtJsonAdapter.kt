/*
 * Converts MainBillListNt to and from a JSON object with the keys total_debt and premises. The
 * list adapter is requested for the parameterized type List<PremiseBillsListNt>, so Moshi chooses
 * the element adapter itself. fromJson fills nullable locals while scanning. It checks that both
 * keys were present only after endObject.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

class MainBillListNtJsonAdapter(moshi: Moshi) : JsonAdapter<MainBillListNt>() {
    /**
     * Index 0 is total_debt and index 1 is premises, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_debt", "premises")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "totalDebt")
    private val listOfPremiseBillsListNtAdapter: JsonAdapter<List<PremiseBillsListNt>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PremiseBillsListNt::class.java
            ), emptySet<Annotation>(), "premises"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(MainBillListNt)"
    }

    override fun fromJson(reader: JsonReader): MainBillListNt {
        var totalDebt: BigDecimal? = null
        var premises: List<PremiseBillsListNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either key throws unexpectedNull immediately, and a repeated key
            // keeps the last value.
            when (reader.selectName(options)) {
                0 -> totalDebt = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalDebt", "total_debt", reader)
                1 -> premises = listOfPremiseBillsListNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premises", "premises", reader)
                -1 -> {
                    // Any other key returns -1, and its value is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty premises array is accepted; only a missing key fails here.
        return MainBillListNt(
            totalDebt = totalDebt ?: throw Util.missingProperty("totalDebt", "total_debt", reader),
            premises = premises ?: throw Util.missingProperty("premises", "premises", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainBillListNt?) {
        // Writing null throws, so nullSafe() is needed for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_debt")
        bigDecimalAdapter.toJson(writer, value.totalDebt)
        writer.name("premises")
        listOfPremiseBillsListNtAdapter.toJson(writer, value.premises)
        writer.endObject()
    }
}
