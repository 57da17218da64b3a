/*
 * Converts ServiceRequestStatusNt to and from JSON with Moshi. The "code" value goes through the
 * adapter that Moshi supplies for ServiceRequestStatusType, and "label" goes through a plain
 * string adapter. Both keys are required. Unknown keys are skipped, and the object is built only
 * after the closing brace.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [Moshi][Moshi] compatible adapter to serialize an object of [ServiceRequestStatusNt] into json
 * and vice versa.
 */
class ServiceRequestStatusNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequestStatusNt>() {

    private val options = JsonReader.Options.of("code", "label")

    /**
     * Conversion of the code value, including what happens for values it does not recognise, is
     * left entirely to the adapter that Moshi returns for ServiceRequestStatusType.
     */
    private val serviceRequestStatusTypeAdapter: JsonAdapter<ServiceRequestStatusType> =
        moshi.adapter(ServiceRequestStatusType::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): ServiceRequestStatusNt {
        var code: ServiceRequestStatusType? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null code fails immediately, whether it arrived as JSON null or whether the
                // delegate adapter returned null.
                0 -> code = serviceRequestStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, construction throws missingProperty naming that key, for
        // example a status object holding only "label" fails on code.
        return ServiceRequestStatusNt(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceRequestStatusNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        serviceRequestStatusTypeAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    /**
     * The capacity 44 is 21 prefix characters, 22 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ServiceRequestStatusNt").append(')')
    }
}
