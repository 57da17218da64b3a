/*
 * Converts DiscountNt to and from JSON with Moshi. All five fields are required. fromJson reads
 * the keys in any order into nullable locals and rejects explicit nulls as it goes. After the
 * object closes, it rejects any key that never appeared, then builds the data class. toJson writes
 * the JSON names discount_amount and card_color rather than the Kotlin property names. The String
 * adapter and the company adapter are each fetched once in the constructor and reused for every
 * call.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountNt>() {
    /**
     * The order here fixes the indices used in the when below: id is 0 through company at 4.
     * Unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "discount_amount",
        "card_color", "company")

    /**
     * This one String adapter serves all four string fields, even though it is requested under the
     * name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Delegates the nested company object to whatever adapter Moshi supplies for
     * DiscountCompanyNt.
     */
    private val discountCompanyNtAdapter: JsonAdapter<DiscountCompanyNt> =
        moshi.adapter(DiscountCompanyNt::class.java, emptySet(), "company")

    override fun toString(): String = "GeneratedJsonAdapter(${"DiscountNt"})"

    override fun fromJson(reader: JsonReader): DiscountNt {
        var id: String? = null
        var name: String? = null
        var discountAmount: String? = null
        var cardColor: String? = null
        var company: DiscountCompanyNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field throws unexpectedNull on an explicit JSON null. The error
                // names both the Kotlin property and the JSON key, for example discountAmount and
                // discount_amount.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> discountAmount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("discountAmount", "discount_amount", reader)
                3 -> cardColor = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardColor", "card_color", reader)
                4 -> company = discountCompanyNtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("company", "company", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so if both id and name are absent, the error reported
        // names id.
        return DiscountNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
                    "discount_amount", reader),
            cardColor = cardColor ?: throw Util.missingProperty("cardColor", "card_color", reader),
            company = company ?: throw Util.missingProperty("company", "company", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("discount_amount")
        stringAdapter.toJson(writer, value_.discountAmount)
        writer.name("card_color")
        stringAdapter.toJson(writer, value_.cardColor)
        writer.name("company")
        discountCompanyNtAdapter.toJson(writer, value_.company)
        writer.endObject()
    }
}
