/*
 * Converts a registration-request JSON object to and from RegistrationRequestsResponse, passing
 * the nested appeal object and the request type to adapters obtained from the supplied Moshi
 * instance. Reading scans the object's keys once and keeps the decoded values in locals. It builds
 * the response only after the object closes, so both keys must appear with non-null values.
 * Writing emits the same two keys in a fixed order.
 */
package com.beldevia.data.model.network.auth

import com.beldevia.data.model.network.auth.register.RegisterRequestTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationRequestsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestsResponse>() {
    /**
     * Key order sets the indices that selectName returns: 0 is appeal, 1 is request_type, and -1
     * is any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appeal",
            "request_type",
        )

    private val registrationStatusInfoNtAdapter: JsonAdapter<RegistrationStatusInfoNt> =
        moshi.adapter(
            RegistrationStatusInfoNt::class.java,
            emptySet(),
            "appeal",
        )

    private val registerRequestTypeNtAdapter: JsonAdapter<RegisterRequestTypeNt> =
        moshi.adapter(
            RegisterRequestTypeNt::class.java,
            emptySet(),
            "type",
        )

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): RegistrationRequestsResponse {
        reader.beginObject()
        var appeal: RegistrationStatusInfoNt? = null
        var type: RegisterRequestTypeNt? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier. An explicit JSON null throws at
            // once, while an absent key is caught only after endObject.
            when (reader.selectName(options)) {
                0 ->
                    appeal =
                        registrationStatusInfoNtAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "appeal",
                            "appeal",
                            reader,
                        )
                1 ->
                    type =
                        registerRequestTypeNtAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "request_type",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestsResponse(
            appeal = appeal ?: throw Util.missingProperty("appeal", "appeal", reader),
            type = type ?: throw Util.missingProperty("type", "request_type", reader),
        )
    }

    @Suppress("NestedBlockDepth")
    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestsResponse?,
    ) {
        if (value == null) {
            // Null is rejected here, so callers that must write null need the nullSafe wrapper the
            // message names.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("appeal")
        registrationStatusInfoNtAdapter.toJson(writer, value.appeal)
        writer.name("request_type")
        registerRequestTypeNtAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("RegistrationRequestsResponse").append(')')
        }
}
