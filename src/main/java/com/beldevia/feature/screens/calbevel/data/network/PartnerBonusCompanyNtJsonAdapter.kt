/*
 * Converts PartnerBonusCompanyNt to and from JSON objects with the keys name, logo and
 * description, using one Moshi adapter per value type, each taken at construction. Only name is
 * required, so reading fails if it is null or missing. logo and description stay null when they
 * are absent or null. Writing goes through the keys in the order name, logo, description.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PartnerBonusCompanyNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerBonusCompanyNt>() {
    /**
     * selectName returns index 0, 1 or 2 for name, logo or description, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "logo",
        "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Results from this adapter are stored without a null check, so a null logo is kept as null.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(ImageNt::class.java, emptySet(), "logo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PartnerBonusCompanyNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: PartnerBonusCompanyNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        nullableImageNtAdapter.toJson(writer, value_.logo)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PartnerBonusCompanyNt {
        var name: String? = null
        var logo: ImageNt? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields in the payload
            // do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> logo = nullableImageNtAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing name fails here even when the other keys are valid. For example, {"logo":null}
        // throws missingProperty for name.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return PartnerBonusCompanyNt(
            name = name,
            logo = logo,
            description = description
        )
    }
}
