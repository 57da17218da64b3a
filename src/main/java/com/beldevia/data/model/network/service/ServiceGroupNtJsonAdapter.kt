/*
 * Converts ServiceGroupNt to and from JSON objects with the keys id, name and subsections. Reading
 * matches each key against a fixed options table and hands the value to either a shared String
 * adapter or a list-of-ServiceCategoryNt adapter. The object is built only after the closing
 * brace, once every required field has been seen. Writing emits the three keys in a fixed order
 * through the same two delegate adapters.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceGroupNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceGroupNt>() {
    /**
     * selectName returns a key's position in this list, so the order must match the branch numbers
     * in fromJson: id is 0, name is 1 and subsections is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subsections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val listOfServiceCategoryNtAdapter: JsonAdapter<List<ServiceCategoryNt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceCategoryNt::class.java),
            emptySet(), "subsections")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServiceGroupNt").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceGroupNt {
        var id: String? = null
        var name: String? = null
        var subsections: List<ServiceCategoryNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> subsections = listOfServiceCategoryNtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subsections", "subsections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key that never appeared leaves its local null, so building the object fails with a
        // missing-property error; for example {"id":"a","name":"b"} fails on subsections.
        reader.endObject()
        return ServiceGroupNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                subsections = subsections ?: throw Util.missingProperty("subsections",
                        "subsections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceGroupNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subsections")
        listOfServiceCategoryNtAdapter.toJson(writer, value_.subsections)
        writer.endObject()
    }
}
