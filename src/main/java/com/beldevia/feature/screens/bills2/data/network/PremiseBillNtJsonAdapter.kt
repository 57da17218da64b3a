/*
 * Converts a JSON bill object to and from PremiseBillNt through Moshi's JsonReader and JsonWriter.
 * Every child adapter is fetched from the Moshi instance once, in the constructor, and reused on
 * each call. fromJson reads keys in any order and holds each value in a local nullable variable.
 * PremiseBillNt is built only after endObject, so a missing required key is reported only once the
 * whole object has been read. toJson writes the same twelve keys in the order of options.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PremiseBillNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PremiseBillNt>() {

    /**
     * selectName returns the position of a key in this list, so this order must match the numbered
     * branches in fromJson. Moving an entry without renumbering those branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "company_name",
            "details",
            "due_date",
            "period_date",
            "amount",
            "item_type",
            "item_id",
            "is_payment_available",
            "payment_hint",
            "icon",
            "operation_type",
        )

    /**
     * One String adapter is shared by name, company_name and details. The last argument only
     * labels Moshi's error message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * This is built the same way as dateAtLongDateAdapter; the only difference is that due_date
     * skips the null check in fromJson. Both need the Moshi instance to supply a Date adapter for
     * LongDate.
     */
    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "dueDate")

    /**
     * A JSON null for period_date comes back from this adapter as null, and fromJson then turns it
     * into unexpectedNull.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "period")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "amount",
    )

    private val billItemTypeNtAdapter: JsonAdapter<BillItemTypeNt> =
        moshi.adapter(BillItemTypeNt::class.java, emptySet(), "itemType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "itemId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isPayable",
    )

    /**
     * This adapter is used only for payment_hint and lets a JSON null through, so hint can stay
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hint")

    private val imageNtAdapter: JsonAdapter<ImageNt> =
        moshi.adapter(ImageNt::class.java, emptySet(), "icon")

    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
        moshi.adapter(OperationTypeNt::class.java, emptySet(), "operationType")

    /**
     * Duplicate keys are not rejected; a later occurrence overwrites the earlier value. For
     * example, an object with "name":"A" followed later by "name":"B" yields name = "B".
     */
    override fun fromJson(reader: JsonReader): PremiseBillNt {
        var name: String? = null
        var company: String? = null
        var details: String? = null
        var dueDate: Date? = null
        var period: Date? = null
        var amount: Double? = null
        var itemType: BillItemTypeNt? = null
        var itemId: Int? = null
        var isPayable: Boolean? = null
        var hint: String? = null
        var icon: ImageNt? = null
        var operationType: OperationTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch covers any key that is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, which names both the
                // Kotlin property and the JSON key, before the rest of the object is read.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> company = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyName", "company_name", reader)

                2 -> details = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("details", "details", reader)

                // due date is nullable, so nullability is not checked here
                3 -> dueDate = nullableDateAtLongDateAdapter.fromJson(reader)

                4 -> period = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("period", "period_date", reader)

                5 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                6 -> itemType = billItemTypeNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemType", "item_type", reader)

                7 -> itemId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemId", "item_id", reader)

                8 -> isPayable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPayable", "is_payment_available", reader)

                // An absent payment_hint and an explicit null both leave hint null, and neither
                // raises an error.
                9 -> hint = nullableStringAdapter.fromJson(reader)
                // hint is nullable, so nullability is not checked here
                10 -> icon = imageNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)

                11 -> operationType = operationTypeNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("operationType", "operation_type", reader)

                -1 -> {
                    // selectName leaves the name unconsumed when it returns -1, so skipName must
                    // run before skipValue. Together they discard the unknown key and its value
                    // and leave the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required properties are checked only here, in the order of the constructor arguments.
        // For {"name":"A"}, the error is missingProperty for company_name, even though the other
        // required keys are also absent.
        reader.endObject()
        return PremiseBillNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            companyName = company ?: throw Util.missingProperty("companyName", "company_name", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
            dueDate = dueDate,
            period = period ?: throw Util.missingProperty("period", "period_date", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            itemType = itemType ?: throw Util.missingProperty("itemType", "item_type", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
            isPayable = isPayable ?: throw Util.missingProperty("isPayable", "is_payment_available", reader),
            hint = hint,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            operationType = operationType ?: throw Util.missingProperty("operationType", "operation_type", reader),
        )
    }

    /**
     * Every key is written, including due_date and payment_hint when they are null. The writer's
     * serializeNulls setting decides whether those nulls appear as explicit null values.
     */
    override fun toJson(writer: JsonWriter, value_: PremiseBillNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("due_date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.dueDate)
        writer.name("period_date")
        dateAtLongDateAdapter.toJson(writer, value_.period)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("item_type")
        billItemTypeNtAdapter.toJson(writer, value_.itemType)
        writer.name("item_id")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("is_payment_available")
        booleanAdapter.toJson(writer, value_.isPayable)
        writer.name("payment_hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("icon")
        imageNtAdapter.toJson(writer, value_.icon)
        writer.name("operation_type")
        operationTypeNtAdapter.toJson(writer, value_.operationType)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming PremiseBillNt, which is what appears when the adapter is
     * printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PremiseBillNt"})"
    }
}
