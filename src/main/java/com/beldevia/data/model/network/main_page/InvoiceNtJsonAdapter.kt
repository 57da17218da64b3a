/*
 * Translates an invoice between JSON and InvoiceNt with Moshi. Five of the six keys are required
 * and non-null: a null is rejected when it is read, and an absent key is rejected after the object
 * closes. due_date is optional, so a missing key, or a null result from its adapter, leaves
 * dueDate null. Keys may come in any order, and unknown keys are skipped. toJson writes all six
 * keys in declaration order.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

class InvoiceNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvoiceNt>() {
    /**
     * The index of each name selects a branch in fromJson; "due_date" is index 3 and is the only
     * key whose branch has no null check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "period_date",
        "total_amount",
        "due_date",
        "accrual_purpose",
        "operation_type"
    )

    /**
     * Here the id is an Int. The "id" argument only labels the lookup in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.java,
            emptySet(), "id"
        )

    private val dateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()), "period"
        )

    /**
     * Reads total_amount as a Double into the amount property.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.java,
            emptySet(), "amount"
        )

    /**
     * This adapter has the same Date type and LongDate qualifier as dateAtLongDateAdapter; only
     * the label "dueDate" differs. What sets it apart in use is that fromJson keeps its null
     * results.
     */
    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()), "dueDate"
        )

    private val invoiceTypeNtAdapter: JsonAdapter<InvoiceTypeNt?> =
        moshi.adapter(
            InvoiceTypeNt::class.java,
            emptySet(), "purpose"
        )

    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt?> =
        moshi.adapter(
            OperationTypeNt::class.java,
            emptySet(), "operationType"
        )

    override fun fromJson(reader: JsonReader): InvoiceNt? {
        var id: Int? = null
        var period: Date? = null
        var amount: Double? = null
        var purpose: InvoiceTypeNt? = null
        var operationType: OperationTypeNt? = null
        // Holds the due_date value and is passed unchanged as dueDate. It stays null when the key
        // is absent.
        var isPossiblePayMonth: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> period = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "period", "period_date", reader
                    )

                2 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "amount", "total_amount", reader
                    )

                // Unlike the other branches there is no ?: throw, so a null returned by the
                // adapter is stored as is. A later duplicate key can also replace an earlier date
                // with null.
                3 -> isPossiblePayMonth = nullableDateAtLongDateAdapter.fromJson(reader)

                4 -> purpose = invoiceTypeNtAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "purpose", "accrual_purpose", reader
                    )

                5 -> operationType = operationTypeNtAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "operationType", "operation_type", reader
                    )

                -1 -> {
                    // A -1 from selectName leaves the unknown name unread. Both skips are needed
                    // so the next iteration starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // dueDate has no missingProperty fallback, so an invoice without due_date still builds
        // with dueDate = null. Any of the other five keys missing raises an error here.
        return InvoiceNt(
            id = id ?: throw missingProperty("id", "id", reader),
            period = period ?: throw missingProperty("period", "period_date", reader),
            amount = amount ?: throw missingProperty("amount", "total_amount", reader),
            dueDate = isPossiblePayMonth,
            purpose = purpose ?: throw missingProperty("purpose", "accrual_purpose", reader),
            operationType = operationType ?: throw missingProperty("operationType", "operation_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvoiceNt?) {
        // Only non-null invoices are accepted; nullable values must be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("period_date")
        dateAtLongDateAdapter.toJson(writer, value_.period)
        writer.name("total_amount")
        doubleAdapter.toJson(writer, value_.amount)
        // The "due_date" name is always written, even when dueDate is null. The value that follows
        // it is whatever the date adapter writes for null.
        writer.name("due_date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.dueDate)
        writer.name("accrual_purpose")
        invoiceTypeNtAdapter.toJson(writer, value_.purpose)
        writer.name("operation_type")
        operationTypeNtAdapter.toJson(writer, value_.operationType)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 characters for "GeneratedJsonAdapter(", 9 for "InvoiceNt" and 1
     * for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("InvoiceNt")
        append(')')
    }
}
