/*
 * Converts PremiseDocButtonNt to and from a JSON object keyed title, content_type, content_code,
 * url and image. fromJson matches each incoming key by index against the options list, decodes it
 * with the adapter for that field's type, discards unknown keys, and checks after endObject that
 * title was supplied. toJson writes the five keys in a fixed order. Moshi uses this adapter for
 * PremiseDocButtonNt, so it also decodes each element of the doc_buttons list read by
 * CompanyResponseJsonAdapter.
 */
package com.beldevia.data.model.network.premise_info.company_section

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PremiseDocButtonNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseDocButtonNt>() {

    /**
     * Index in this list is what selectName returns, so title is 0 and image is 4 in the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content_type",
        "content_code", "url", "image")

    private val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullablePremiseDocButtonTypeNtAdapter: JsonAdapter<Any> =
            moshi.adapter(PremiseDocButtonTypeNt::class.java, emptySet(), "contentType")

    /**
     * Used for both content_code and url; a JSON null yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java,
        emptySet(), "contentCode")

    private val nullableImageNtAdapter: JsonAdapter<Any> = moshi.adapter(ImageNt::class.java,
        emptySet(), "icon")

    override fun fromJson(reader: JsonReader): PremiseDocButtonNt {
        var title: String? = null
        var contentType: PremiseDocButtonTypeNt? = null
        var contentCode: String? = null
        var contentUrl: String? = null
        var icon: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title is the only field here that rejects an explicit JSON null.
                0 -> title = stringAdapter.fromJson(reader) as String? ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> contentType =
                        nullablePremiseDocButtonTypeNtAdapter.fromJson(reader) as PremiseDocButtonTypeNt?
                2 -> contentCode = nullableStringAdapter.fromJson(reader) as String?
                3 -> contentUrl = nullableStringAdapter.fromJson(reader) as String?
                4 -> icon = nullableImageNtAdapter.fromJson(reader) as ImageNt?
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value are consumed, so the reader is
                    // positioned at the next key or the closing brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing title is reported here, after the whole object has been consumed; the four
        // optional fields stay null when their keys were absent.
        return PremiseDocButtonNt(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            contentType = contentType,
            contentCode = contentCode,
            contentUrl = contentUrl,
            icon = icon
        )
    }

    /**
     * Writing a null button directly throws; a nullable value needs the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: PremiseDocButtonNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content_type")
        nullablePremiseDocButtonTypeNtAdapter.toJson(writer, value_.contentType)
        writer.name("content_code")
        nullableStringAdapter.toJson(writer, value_.contentCode)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.contentUrl)
        writer.name("image")
        nullableImageNtAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PremiseDocButtonNt").append(')')
    }
}
