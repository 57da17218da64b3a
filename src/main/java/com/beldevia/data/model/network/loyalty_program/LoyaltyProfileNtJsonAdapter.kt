/*
 * Converts LoyaltyProfileNt to and from a JSON object keyed balance, promo_code and spend_tab.
 * fromJson loops over the object's keys, maps each to an index through options, and stores the
 * decoded value in a nullable local. Construction happens only after endObject, so all three keys
 * must be present and non-null. toJson writes the keys in a fixed order, and the nested spend_tab
 * object is handed to the adapter Moshi supplies for SpendTabNt.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoyaltyProfileNtJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyProfileNt>() {

    /**
     * Positions 0 to 2 here are the branch numbers used in fromJson, so reordering this list means
     * reordering the branches.
     */
    private val options = JsonReader.Options.of("balance", "promo_code", "spend_tab")

    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "balance")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "promoCode")

    /**
     * Nested decoding and encoding go entirely through this delegate, and it throws the same way
     * on bad input.
     */
    private val spendTabNtAdapter = moshi.adapter<SpendTabNt>(SpendTabNt::class.java, emptySet(), "spendTab")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoyaltyProfileNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyProfileNt?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("balance")
        floatAdapter.toJson(writer, value_.balance)
        writer.name("promo_code")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.name("spend_tab")
        spendTabNtAdapter.toJson(writer, value_.spendTab)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LoyaltyProfileNt {
        var balance_: Float? = null
        var promoCode_: String? = null
        var spendTab_: SpendTabNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull rather than defaulting the balance to
                // zero.
                0 -> balance_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
                1 -> promoCode_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode", "promo_code", reader)
                // An explicit null spend_tab is rejected even though the nested adapter could
                // return null.
                2 -> spendTab_ = spendTabNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spendTab", "spend_tab", reader)
                -1 -> {
                    reader.skipName()
                    // Unmatched keys are skipped with their values, so the reader stays positioned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = LoyaltyProfileNt(
            balance = balance_ ?: throw Util.missingProperty("balance", "balance", reader),
            promoCode = promoCode_ ?: throw Util.missingProperty("promoCode", "promo_code", reader),
            spendTab = spendTab_ ?: throw Util.missingProperty("spendTab", "spend_tab", reader)
        )
        return result
    }
}
