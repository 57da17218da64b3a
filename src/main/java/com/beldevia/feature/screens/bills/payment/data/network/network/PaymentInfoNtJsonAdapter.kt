/*
 * Reads and writes PaymentInfoNt for Moshi, with three required fields and two optional ones. The
 * required premise_id, operation_type and payment_method are checked twice: an explicit null
 * throws inside the key loop, and an absent key throws when the model is built after endObject.
 * amount and invoice_id go through neither check, so leaving them out of the JSON yields null
 * fields. The enum adapters come from the Moshi instance passed to the constructor.
 */
package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

/**
 * ADAPTER for a network model [PaymentInfoNt]
 * @see PaymentInfoNt
 */
public class PaymentInfoNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfoNt>() {
    /**
     * The indexes 0 to 4 that selectName returns match the when branches in fromJson, so this
     * order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "operation_type",
    "payment_method", "amount", "invoice_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "premiseId")

    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> = moshi.adapter(OperationTypeNt::class.java, emptySet(), "operationType")

    private val paymentTypeNtAdapter: JsonAdapter<PaymentTypeNt> = moshi.adapter(PaymentTypeNt::class.java, emptySet(), "paymentMethod")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null and returns
     * null, unlike a primitive int lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "invoiceId")

    /**
     * Capacity 35 is the exact length: 21 prefix characters, 13 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PaymentInfoNt").append(')') }

    override fun fromJson(reader: JsonReader): PaymentInfoNt {
        var premiseId: String? = null
        var operationType: OperationTypeNt? = null
        var paymentMethod: PaymentTypeNt? = null
        var amount: BigDecimal? = null
        var invoiceId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId", "premise_id", reader)

                }
                1 -> {
                    operationType = operationTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType", "operation_type", reader)

                }
                2 -> {
                    paymentMethod = paymentTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)

                }
                3 -> {
                    // No null check is made here, so whatever the adapter returns, null included,
                    // is kept.
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                }

                4 -> {
                    invoiceId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PaymentInfoNt(
                premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
                operationType = operationType ?: throw Util.missingProperty("operationType", "operation_type", reader),
                paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
                amount = amount,
                invoiceId = invoiceId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfoNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value_.premiseId)
        writer.name("operation_type")
        operationTypeNtAdapter.toJson(writer, value_.operationType)
        writer.name("payment_method")
        paymentTypeNtAdapter.toJson(writer, value_.paymentMethod)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("invoice_id")
        // A null invoiceId goes through the boxed adapter as a JSON null; if the writer has
        // serializeNulls off, Moshi drops the invoice_id key instead.
        nullableIntAdapter.toJson(writer, value_.invoiceId)
        writer.endObject()
    }
}
