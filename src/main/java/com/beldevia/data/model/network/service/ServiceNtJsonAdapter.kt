/*
 * Reads and writes ServiceNt with Moshi's streaming API, in the same pattern as the item adapter:
 * names are matched through the options table, values go into nullable locals, and required fields
 * are checked once the object is closed. Writing emits all six names in a fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceNt>() {
    /**
     * Index order matches the when branches in fromJson; "is_new" at index 5 is read by branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "service_type",
            "image", "image_detail", "is_new")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> =
            moshi.adapter(ServiceTypeNt::class.java, emptySet(), "type")
    /**
     * Shared by image and image_detail, whose results are assigned as returned, so either may end
     * up null.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
            moshi.adapter(ImageNt::class.java, emptySet(), "image")
    /**
     * Uses the primitive boolean type because is_new is required and has no null state in
     * ServiceNt.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNew")

    /**
     * Unknown names are skipped, and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ServiceNt {
        var id: String? = null
        var name: String? = null
        var type: ServiceTypeNt? = null
        var image: ImageNt? = null
        var imageDetail: ImageNt? = null
        var isNew: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> type = serviceTypeNtAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "service_type", reader)
                3 -> image = nullableImageNtAdapter.fromJson(reader)
                4 -> imageDetail = nullableImageNtAdapter.fromJson(reader)
                // Unlike the image fields, is_new has no default: a null value fails here, and an
                // absent one fails when the object is built below.
                5 -> isNew = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("isNew", "is_new", reader)
            }
        }
        reader.endObject()

        // Missing required fields are checked in the order id, name, type, isNew, so the first
        // absent one is the one reported.
        return ServiceNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "service_type", reader),
            image = image,
            imageDetail = imageDetail,
            isNew = isNew ?: throw Util.missingProperty("isNew", "is_new", reader)
        )
    }

    /**
     * A null value is rejected rather than written; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: ServiceNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value.type)
        writer.name("image")
        nullableImageNtAdapter.toJson(writer, value.image)
        writer.name("image_detail")
        nullableImageNtAdapter.toJson(writer, value.imageDetail)
        writer.name("is_new")
        booleanAdapter.toJson(writer, value.isNew)
        writer.endObject()
    }

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(ServiceNt)": 21 + 9 + 1 characters.
     */
    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("ServiceNt")
            append(')')
        }
    }
}
