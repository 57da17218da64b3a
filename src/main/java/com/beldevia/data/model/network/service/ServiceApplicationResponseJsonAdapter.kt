/*
 * Reads and writes ServiceApplicationResponse as a flat JSON object, using one Moshi adapter per
 * field type, each fetched once in the constructor. fromJson collects each known key into a
 * nullable local and skips unknown ones. It then builds the response, failing if ticket_id or
 * is_rated is missing or null. toJson writes all four keys in a fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "NestedLambdaShadowedImplicitParameter")
class ServiceApplicationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceApplicationResponse>() {
    /**
     * Index order here drives the when branches below: 0 is invoice, 1 is message, 2 is ticket_id
     * and 3 is is_rated.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoice", "message", "ticket_id", "is_rated")

    /**
     * Uses the boxed Integer type so the adapter can yield null for a JSON null invoice.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "invoice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ticketId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRated")

    override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(").append("ServiceApplicationResponse")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): ServiceApplicationResponse {
        reader.beginObject()
        var invoice: Int? = null
        var message: String? = null
        var ticketId: String? = null
        var isRated: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable fields take whatever the adapter returns, so a JSON null and a missing
                // key both leave the field null.
                0 -> invoice = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ticketId",
                    "ticket_id", reader
                )
                3 -> isRated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isRated",
                    "is_rated", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ticket_id":"a","is_rated":false} yields invoice = null and message = null.
        // Dropping "is_rated" from that object makes construction throw here instead.
        return ServiceApplicationResponse(
            invoice = invoice,
            message = message,
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
            isRated = isRated ?: throw Util.missingProperty("isRated", "is_rated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoice")
        nullableIntAdapter.toJson(writer, value_.invoice)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("ticket_id")
        stringAdapter.toJson(writer, value_.ticketId)
        writer.name("is_rated")
        booleanAdapter.toJson(writer, value_.isRated)
        writer.endObject()
    }
}
