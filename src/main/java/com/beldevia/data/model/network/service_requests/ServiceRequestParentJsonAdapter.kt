/*
 * Reads and writes ServiceRequestParent as a JSON object with two required string fields, id and
 * name. Both are read through one string adapter. A missing key fails after the object closes, an
 * explicit null fails as soon as it is read, and unknown keys are skipped.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [Moshi][Moshi] compatible adapter to serialize an object of [ServiceRequestParent] into json
 * and vice versa.
 */
class ServiceRequestParentJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequestParent>() {

    /**
     * The positions here match the branches in fromJson: 0 is id and 1 is name.
     */
    private val options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Keys may arrive in either order. If a key is repeated, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ServiceRequestParent {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when either key never appeared, for example {"id":"5"} fails on
        // name.
        return ServiceRequestParent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceRequestParent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 42 matches the 21-character prefix, the 20-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ServiceRequestParent").append(')')
    }
}
