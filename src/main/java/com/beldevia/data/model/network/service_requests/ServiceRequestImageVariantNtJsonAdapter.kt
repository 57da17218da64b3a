/*
 * Converts ServiceRequestImageVariantNt to and from a JSON object with id, title and a nested
 * image. fromJson scans the keys once, reading id and title through a shared String adapter and
 * image through an ImageNt adapter from the same Moshi. It checks all three before building the
 * object, and toJson writes them back in id, title, image order. Unknown keys are skipped, while
 * explicit nulls and absent keys both raise errors.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceRequestImageVariantNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceRequestImageVariantNt>() {

    /**
     * Each name's position in this list is the number selectName returns, matching cases 0 to 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Reading the nested image is handed to whichever ImageNt adapter Moshi resolves, so its rules
     * decide what a valid image object is.
     */
    private val imageNtAdapter: JsonAdapter<ImageNt> =
        moshi.adapter(ImageNt::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): ServiceRequestImageVariantNt {
        var id: String? = null
        var title: String? = null
        var image: ImageNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":"a","extra":1,"title":"b","image":{}} the loop takes branches 0, -1, 1 and
            // 2 in turn, and "extra" with its value is dropped.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> image = imageNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "title" is absent, title stays null and missingProperty names "title" here, even
        // though id and image were read successfully.
        return ServiceRequestImageVariantNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceRequestImageVariantNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image")
        imageNtAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ServiceRequestImageVariantNt").append(')')
        }
    }
}
