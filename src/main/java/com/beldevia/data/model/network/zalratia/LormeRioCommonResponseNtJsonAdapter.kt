/*
 * Maps a JSON object with eight keys onto LormeRioCommonResponseNt and back, renaming
 * short_address, company, main_title and published_at to shortAddress, companyLink, mainTitle and
 * publishedAt. Delegate adapters are looked up once in the constructor, one per value type, and
 * the single stringAdapter handles name, shortAddress, description and mainTitle. fromJson
 * collects values into nullable locals and builds the object only after the closing brace, while
 * toJson writes the keys back in the order of options.
 */
package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes LormeRioCommonResponseNt. All eight fields are required, so a response missing
 * any of them fails instead of producing a partial object.
 */
class LormeRioCommonResponseNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LormeRioCommonResponseNt>() {

    /**
     * Index in this list is what selectName returns and what the when in fromJson matches on, so
     * the two must stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "short_address", "company", "description", "main_title", "image", "published_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val companyLinkNtAdapter: JsonAdapter<CompanyLinkNt> = moshi.adapter(CompanyLinkNt::class.java, emptySet(), "companyLink")

    private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java, emptySet(), "image")

    /**
     * publishedAt is read and written through the adapter bound to the LongDate qualifier, which
     * the given Moshi instance has to provide.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(LongDate()), "publishedAt")

    override fun toString(): String {
        return "GeneratedJsonAdapter(LormeRioCommonResponseNt)"
    }

    override fun fromJson(reader: JsonReader): LormeRioCommonResponseNt {
        reader.beginObject()
        // A null local means the key has not appeared yet; if a key repeats, the later value wins.
        var id: Int? = null
        var name: String? = null
        var shortAddress: String? = null
        var companyLink: CompanyLinkNt? = null
        var description: String? = null
        var mainTitle: String? = null
        var image: ImageNt? = null
        var publishedAt: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once via unexpectedNull, naming
                // both the property and the JSON key; for example company: null reports
                // companyLink and company.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> shortAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortAddress", "short_address", reader)
                3 -> companyLink = companyLinkNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyLink", "company", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> mainTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainTitle", "main_title", reader)
                6 -> image = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                7 -> publishedAt = dateAtLongDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt", "published_at", reader)
                -1 -> {
                    // After selectName returns -1 the unrecognised name is still unread, so it is
                    // skipped before its value, which lets unknown keys pass without stopping the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in argument order, so a payload holding only id reports name as the
        // missing property.
        return LormeRioCommonResponseNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shortAddress = shortAddress ?: throw Util.missingProperty("shortAddress", "short_address", reader),
            companyLink = companyLink ?: throw Util.missingProperty("companyLink", "company", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            mainTitle = mainTitle ?: throw Util.missingProperty("mainTitle", "main_title", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LormeRioCommonResponseNt?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe is
        // how null output is allowed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("short_address")
        stringAdapter.toJson(writer, value.shortAddress)
        writer.name("company")
        companyLinkNtAdapter.toJson(writer, value.companyLink)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("main_title")
        stringAdapter.toJson(writer, value.mainTitle)
        writer.name("image")
        imageNtAdapter.toJson(writer, value.image)
        writer.name("published_at")
        dateAtLongDateAdapter.toJson(writer, value.publishedAt)
        writer.endObject()
    }
}
