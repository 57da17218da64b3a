/*
 * Reads and writes PartnerBonusCompanyNt through Moshi's streaming API. fromJson walks the object
 * once, matches keys through options into locals and skips unknown ones, then builds the object
 * after endObject. name and logo are required and throw on JSON null or when absent. description
 * is optional, so a null or missing description both become null. The logo is handled by whichever
 * adapter Moshi supplies for ImageNt.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CanBeParameter", "REDUNDANT_PROJECTION", "unused")
internal class PartnerBonusCompanyNtJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PartnerBonusCompanyNt>() {
    /**
     * Index 0 is name, 1 is logo and 2 is description in the when below; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "logo", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java,
        emptySet(), "logo")
    /**
     * Declared String? so the description branch can store a JSON null without the throw that
     * guards the name branch.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    public override fun fromJson(reader: JsonReader): PartnerBonusCompanyNt {
        var name: String? = null
        var logo: ImageNt? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                1 -> logo = imageNtAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("logo", "logo", reader)
                // No null check here, because null is a valid description; an absent key also
                // leaves it null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PartnerBonusCompanyNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            description = description
        )
    }

    /**
     * Writes name, logo and description in that order, handing the possibly null description to
     * the nullable adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: PartnerBonusCompanyNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("logo")
        imageNtAdapter.toJson(writer, value_.logo)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    /**
     * 43 matches the result length: 21 prefix characters, 21 for PartnerBonusCompanyNt, and one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PartnerBonusCompanyNt").append(')')
    }
}
