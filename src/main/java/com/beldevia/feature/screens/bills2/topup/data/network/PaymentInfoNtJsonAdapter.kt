/*
 * Converts PaymentInfoNt to and from a JSON object. Each field type gets its own delegate adapter,
 * looked up once from Moshi when the adapter is built. fromJson reads keys in any order into local
 * nullable variables, then checks the required ones before it builds the object. toJson writes all
 * five keys in a fixed order.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

internal class PaymentInfoNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfoNt>() {

    /**
     * The order matters: selectName returns a matched key's position here, from 0 for premise_id
     * to 4 for invoice_id, and the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "premise_id",
        "operation_type",
        "payment_method",
        "amount",
        "invoice_id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "premiseId")
    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
        moshi.adapter(OperationTypeNt::class.java, emptySet(), "operationType")
    private val paymentTypeNtAdapter: JsonAdapter<PaymentTypeNt> =
        moshi.adapter(PaymentTypeNt::class.java, emptySet(), "paymentMethod")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to null instead of
     * failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "invoiceId")

    override fun fromJson(reader: JsonReader): PaymentInfoNt {
        reader.beginObject()

        var premiseId: String? = null
        var operationType: OperationTypeNt? = null
        var paymentMethod: PaymentTypeNt? = null
        var amount: BigDecimal? = null
        var invoiceId: Int? = null

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    premiseId = stringAdapter.fromJson(reader)
                    // A key that is present but holds an explicit null is rejected here, apart
                    // from the missing-key check after the loop.
                    if (premiseId == null) throw Util.unexpectedNull("premiseId", "premise_id", reader)
                }
                1 -> {
                    operationType = operationTypeNtAdapter.fromJson(reader)
                    if (operationType == null) throw Util.unexpectedNull("operationType", "operation_type", reader)
                }
                2 -> {
                    paymentMethod = paymentTypeNtAdapter.fromJson(reader)
                    if (paymentMethod == null) throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                }
                // For amount and invoice_id, null and absence mean the same thing: both leave the
                // property null.
                3 -> amount = nullableBigDecimalAdapter.fromJson(reader)
                4 -> invoiceId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // On -1, selectName has not consumed the name, so both the name and its value
                    // must be skipped to move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run only after the whole object has been read. For example,
        // {"operation_type":…,"payment_method":…} with no premise_id throws here.
        if (premiseId == null) throw Util.missingProperty("premiseId", "premise_id", reader)
        if (operationType == null) throw Util.missingProperty("operationType", "operation_type", reader)
        if (paymentMethod == null) throw Util.missingProperty("paymentMethod", "payment_method", reader)

        return PaymentInfoNt(
            premiseId = premiseId,
            operationType = operationType,
            paymentMethod = paymentMethod,
            amount = amount,
            invoiceId = invoiceId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentInfoNt?
    ) {
        // A null value is refused; callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.name("operation_type")
        operationTypeNtAdapter.toJson(writer, value.operationType)
        writer.name("payment_method")
        paymentTypeNtAdapter.toJson(writer, value.paymentMethod)
        writer.name("amount")
        // Null amount or invoiceId goes to the delegate, and the writer's serializeNulls setting
        // decides whether the key appears as null or is dropped.
        nullableBigDecimalAdapter.toJson(writer, value.amount)
        writer.name("invoice_id")
        nullableIntAdapter.toJson(writer, value.invoiceId)
        writer.endObject()
    }

    /**
     * 35 is the builder's starting capacity, which equals the length of
     * "GeneratedJsonAdapter(PaymentInfoNt)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentInfoNt").append(')')
    }
}
