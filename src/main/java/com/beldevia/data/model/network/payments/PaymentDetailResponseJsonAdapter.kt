/*
 * Converts PaymentDetailResponse to and from JSON for Moshi. One adapter per field type is fetched
 * from the Moshi instance at construction. toJson writes the six fields in a fixed order under
 * their JSON names. fromJson accepts names in any order, collects them into nullable locals and
 * then builds the object. Only elements may be null or absent. Any other field that holds a JSON
 * null fails at once, and any that never appears fails after the object ends.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PaymentDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDetailResponse>() {

    /**
     * The index of each name here is its branch number in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date",
            "is_paid", "status", "elements", "payment_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "date")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPaid")

    private val paymentStatusResponseAdapter: JsonAdapter<PaymentStatusResponse> =
            moshi.adapter(PaymentStatusResponse::class.java, emptySet(), "status")

    /**
     * The list type is built with Types so that each item is decoded as a PaymentServiceResponse.
     */
    private val nullableListOfPaymentServiceResponseAdapter:
            JsonAdapter<List<PaymentServiceResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentServiceResponse::class.java), emptySet(), "elements")

    private val paymentTypeResponseAdapter: JsonAdapter<PaymentTypeResponse> =
            moshi.adapter(PaymentTypeResponse::class.java, emptySet(), "paymentType")

    /**
     * Capacity 43 is 21 characters of prefix, 21 of class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentDetailResponse").append(')') }

    /**
     * Null is rejected rather than written, so a caller that needs null output must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("is_paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("status")
        paymentStatusResponseAdapter.toJson(writer, value_.status)
        writer.name("elements")
        nullableListOfPaymentServiceResponseAdapter.toJson(writer, value_.elements)
        writer.name("payment_type")
        paymentTypeResponseAdapter.toJson(writer, value_.paymentType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaymentDetailResponse {
        // Each local starts null, so after the loop a null means the name never appeared. A
        // repeated name overwrites the earlier value.
        var id_: Int? = null
        var date: Long? = null
        var isPaid: Boolean? = null
        var status: PaymentStatusResponse? = null
        var elements: List<PaymentServiceResponse>? = null
        var paymentType: PaymentTypeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> id_ = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> isPaid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaid", "is_paid", reader)
                3 -> status = paymentStatusResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // Unlike the other fields, a JSON null or a missing elements key is accepted and
                // leaves the list null.
                4 -> elements = nullableListOfPaymentServiceResponseAdapter.fromJson(reader)
                5 -> paymentType = paymentTypeResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so an unknown key with a nested object or
                    // array does not throw off the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"extra":1} skips extra, closes the object and then throws
        // missingProperty for date, because date never appeared.
        return PaymentDetailResponse(
            id = id_ ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            isPaid = isPaid ?: throw Util.missingProperty("isPaid", "is_paid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            elements = elements,
            paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type",
                    reader)
        )
    }
}
