/*
 * Converts between JSON objects and PaymentResultNt in both directions for Moshi. The constructor
 * asks the Moshi instance for one adapter per value type, and each is reused for every field of
 * that type: stringAdapter reads service_name, ticket, account and date, and intAdapter reads id
 * and the three other integer fields. fromJson collects each field into a nullable local while
 * walking the keys in any order, then builds the model once the object is closed. toJson writes
 * all eleven keys in a fixed order, and reading rejects any field that is absent or null.
 */
package com.beldevia.feature.screens.bills.payment.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

/**
 * ADAPTER for a network model [PaymentResultNt]
 * @see PaymentResultNt
 */
public class PaymentResultNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResultNt>() {
    /**
     * Key order here is the contract with fromJson: selectName returns the position of a matched
     * key, so index 0 is id and 10 is work_time_total. Inserting or reordering a key means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "service_name", "ticket",
    "account", "amount", "is_paid", "elements", "date", "due_date", "date_specialist_arrival",
    "work_time_total")

    /**
     * The last argument only labels this lookup in error messages; the same adapter also serves
     * due_date, date_specialist_arrival and work_time_total.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "serviceName")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
    emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
    "isPaid")

    private val listOfPaymentElementNtAdapter: JsonAdapter<List<PaymentElementNt>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
    PaymentElementNt::class.java), emptySet(), "elements")

    /**
     * The capacity 37 is the exact length of the result: 21 prefix characters, 15 for the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("PaymentResultNt").append(')') }

    override fun fromJson(reader: JsonReader): PaymentResultNt {
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var id: Int? = null
        var serviceName: String? = null
        var ticket: String? = null
        var account: String? = null
        var amount: BigDecimal? = null
        var isPaid: Boolean? = null
        var elements: List<PaymentElementNt>? = null
        var date: String? = null
        var dueDate: Int? = null
        var dateSpecialistArrival: Int? = null
        var workTimeTotal: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // When selectName returns -1 the name is still unread, so it must be skipped
                    // before its value, which may be a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, naming both the Kotlin and the
                    // JSON field, which keeps it apart from the missing-key error thrown after the
                    // loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                }
                1 -> {
                    serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceName",
                    "service_name", reader)

                }
                2 -> {
                    ticket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket", "ticket",
                    reader)

                }
                3 -> {
                    account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
                    "account", reader)

                }
                4 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)

                }
                5 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
                    "is_paid", reader)

                }
                6 -> {
                    elements = listOfPaymentElementNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
                    "elements", reader)

                }
                7 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                    reader)

                }
                8 -> {
                    dueDate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDate",
                    "due_date", reader)

                }
                9 ->
                    dateSpecialistArrival = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dateSpecialistArrival", "date_specialist_arrival",
                    reader)

                10 -> workTimeTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workTimeTotal",
                "work_time_total", reader)

            }
        }
        // endObject runs before the required checks, so a missing field is only reported once the
        // whole object has been consumed.
        reader.endObject()
        // Each elvis throws missingProperty for the first absent key in parameter order; for
        // example, a body holding only id and amount fails on service_name.
        return PaymentResultNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                serviceName = serviceName ?: throw Util.missingProperty("serviceName", "service_name", reader),
                ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
                account = account ?: throw Util.missingProperty("account", "account", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                isPaid = isPaid ?: throw Util.missingProperty("isPaid", "is_paid", reader),
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                dueDate = dueDate ?: throw Util.missingProperty("dueDate", "due_date", reader),
                dateSpecialistArrival = dateSpecialistArrival ?: throw Util.missingProperty("dateSpecialistArrival", "date_specialist_arrival", reader),
                workTimeTotal = workTimeTotal ?: throw Util.missingProperty("workTimeTotal", "work_time_total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResultNt?) {
        // A null model cannot be written; callers who need a JSON null must use this adapter's
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, although fromJson does not
        // depend on that order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("service_name")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.name("ticket")
        stringAdapter.toJson(writer, value_.ticket)
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("is_paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("elements")
        listOfPaymentElementNtAdapter.toJson(writer, value_.elements)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("due_date")
        intAdapter.toJson(writer, value_.dueDate)
        writer.name("date_specialist_arrival")
        intAdapter.toJson(writer, value_.dateSpecialistArrival)
        writer.name("work_time_total")
        intAdapter.toJson(writer, value_.workTimeTotal)
        writer.endObject()
    }
}
