/*
 * Reads and writes PromotionNt as a JSON object whose single key, promotion_id, maps to
 * promotionId. Reading skips any other keys and throws when the id is null or never appears.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PromotionNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionNt>() {
    /**
     * With a single option, selectName returns 0 for promotion_id and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promotion_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "promotionId")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PromotionNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: PromotionNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotion_id")
        stringAdapter.toJson(writer, value_.promotionId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PromotionNt {
        var promotionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promotionId = stringAdapter.fromJson(reader)
                    if (promotionId == null) {
                        // The error is built from both the property name and the JSON key.
                        throw Util.unexpectedNull("promotionId", "promotion_id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its entire value, however deeply nested, are consumed
                    // before the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with promotionId still null and fails.
        if (promotionId == null) {
            throw Util.missingProperty("promotionId", "promotion_id", reader)
        }
        return PromotionNt(
            promotionId = promotionId
        )
    }
}
