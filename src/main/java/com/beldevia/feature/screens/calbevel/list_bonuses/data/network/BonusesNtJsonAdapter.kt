/*
 * Reads and writes BonusesNt as a JSON object through Moshi's streaming API. fromJson stores each
 * known key in a local nullable variable, so keys can arrive in any order and unknown keys are
 * skipped. It builds the object only after endObject. Both fields are required: a JSON null fails
 * as soon as that key is read, and an absent key fails once the object ends.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("CanBeParameter", "REDUNDANT_PROJECTION", "unused")
internal class BonusesNtJsonAdapter(
        moshi: Moshi
)  : JsonAdapter<BonusesNt>() {
    /**
     * Positions here drive the when in fromJson: 0 is category_name and 1 is promotions, and
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_name", "promotions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "categoryName")
    private val listOfPromotionNtAdapter: JsonAdapter<List<PromotionNt>> = moshi.adapter(Types.newParameterizedType(List::class.java, PromotionNt::class.java), emptySet(),
        "promotions")

    public override fun fromJson(reader: JsonReader): BonusesNt {
        var categoryName: String? = null
        var promotions: List<PromotionNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> categoryName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("categoryName", "category_name", reader)
                1 -> promotions = listOfPromotionNtAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("promotions", "promotions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BonusesNt(
            categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                "category_name", reader),
            promotions = promotions ?: throw Util.missingProperty("promotions",
                "promotions", reader)
        )
    }

    /**
     * Always writes both keys, category_name first; a null value throws instead of writing JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value_: BonusesNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.beginObject()
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.categoryName)

        writer.name("promotions")
        listOfPromotionNtAdapter.toJson(writer, value_.promotions)

        writer.endObject()
    }

    /**
     * The capacity 31 is the exact result length: 21 prefix characters, 9 for BonusesNt, and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BonusesNt").append(')')
    }
}
