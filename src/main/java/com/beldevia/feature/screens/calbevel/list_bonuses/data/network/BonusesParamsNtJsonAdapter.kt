/*
 * Reads and writes BonusesParamsNt as a JSON object with two required string keys. fromJson loops
 * over the object's keys, stores premise_id and category_id in locals and skips any other key. It
 * then constructs the object after endObject. An explicit null for either key throws as soon as it
 * is read, and a missing key throws when construction is attempted.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CanBeParameter", "REDUNDANT_PROJECTION", "unused")
internal class BonusesParamsNtJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BonusesParamsNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "category_id")
    /**
     * One String adapter serves both fields, since both are non-null strings without qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "premiseId")

    public override fun fromJson(reader: JsonReader): BonusesParamsNt {
        var premiseId: String? = null
        var categoryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is premise_id and 1 is category_id, matching options; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> premiseId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("premiseId", "premise_id", reader)
                1 -> categoryId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("categoryId", "category_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BonusesParamsNt(
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id",
                reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId",
                "category_id", reader)
        )
    }

    /**
     * Writes premise_id before category_id, and rejects a null value rather than emitting JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value_: BonusesParamsNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value_.premiseId)

        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)

        writer.endObject()
    }

    /**
     * 37 is the result length: 21 prefix characters, 15 for BonusesParamsNt, and one parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BonusesParamsNt").append(')')
    }
}
