/*
 * Reads and writes DiscountCompanyNt as a JSON object with a required "id" string and an optional
 * "logo" that is handed to the ImageNt adapter from Moshi. fromJson scans keys in any order,
 * ignores unknown ones, and builds the object after endObject, so a missing or null "id" ends in
 * an error.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountCompanyNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscountCompanyNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "logo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The logo is parsed by the adapter the Moshi instance provides for ImageNt, so that adapter's
     * rules apply inside the "logo" value.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
            emptySet(), "logo")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DiscountCompanyNt").append(')') }

    override fun fromJson(reader: JsonReader): DiscountCompanyNt {
        var id: String? = null
        var logo: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"id": null} throws here, while an object with only a logo and no id throws
                    // later, at construction.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    logo = nullableImageNtAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscountCompanyNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscountCompanyNt?) {
        // Callers that need to write a null company must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("logo")
        nullableImageNtAdapter.toJson(writer, value.logo)
        writer.endObject()
    }
}
