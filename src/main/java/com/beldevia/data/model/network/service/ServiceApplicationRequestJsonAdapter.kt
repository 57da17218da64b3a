/*
 * Converts ServiceApplicationRequest to and from a JSON object with one required "data" member.
 * The nested value goes through the ServiceApplication adapter obtained from Moshi at
 * construction. Reading loops over the names, keeps the last "data" value seen and skips all other
 * keys. Writing always emits "data".
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "NestedLambdaShadowedImplicitParameter")
class ServiceApplicationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceApplicationRequest>() {
    /**
     * Prepared name table: selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val serviceApplicationAdapter: JsonAdapter<ServiceApplication> =
        moshi.adapter<ServiceApplication>(ServiceApplication::class.java, emptySet(), "data")

    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(").append("ServiceApplicationRequest")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): ServiceApplicationRequest {
        reader.beginObject()
        var data: ServiceApplication? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = serviceApplicationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "data" key fails here, after the object is closed. An explicit JSON null fails
        // earlier, at the read above.
        return ServiceApplicationRequest(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ServiceApplicationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        serviceApplicationAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
