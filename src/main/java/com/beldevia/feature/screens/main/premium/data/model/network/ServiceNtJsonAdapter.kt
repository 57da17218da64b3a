/*
 * Decodes and encodes ServiceNt as a JSON object, using a String adapter for id and the
 * ServiceTypeNt adapter from Moshi for service_type. Keys may arrive in any order, so both fields
 * are gathered into nullable locals and checked only once the object ends. A null value fails at
 * its key, and a missing key fails after endObject.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceNt>() {

    /**
     * Positions 0 and 1 select the id and service_type branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "service_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> = moshi.adapter(
        ServiceTypeNt::class.java,
        emptySet(),
        "serviceType"
    )

    override fun fromJson(reader: JsonReader): ServiceNt {
        var id: String? = null
        var serviceType: ServiceTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                // The ServiceTypeNt adapter decides which values are valid; only a null result is
                // rejected here.
                1 -> serviceType = serviceTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceType",
                    "service_type",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so when both keys are absent the error names
        // id.
        return ServiceNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            serviceType = serviceType ?: throw Util.missingProperty(
                "serviceType",
                "service_type",
                reader
            ),
        )
    }

    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(").append("ServiceNt").append(')') }

    override fun toJson(writer: JsonWriter, value: ServiceNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output keeps id before service_type, matching the option order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value.serviceType)
        writer.endObject()
    }
}
