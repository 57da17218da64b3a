/*
 * Reads and writes the invoice JSON object for InvoiceIdNt with Moshi, mapping each snake_case key
 * to one constructor argument. fromJson walks the object once and matches each key against a fixed
 * option table whose positions line up with the numbered branches. It keeps every value in a local
 * until the object closes and only then builds InvoiceIdNt. So a required key that never appeared
 * fails with missingProperty at the end, while a required key given as null fails at the moment it
 * is read. toJson writes the same seventeen keys back in table order, handing every value to a
 * child adapter looked up once at construction.
 */
package com.beldevia.data.model.network.invoice_v2

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.FileResponse
import com.beldevia.data.model.network.main_page.InvoiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

/**
 * Keeps no per-call state beyond the child adapters, so one instance serves repeated fromJson and
 * toJson calls; the Moshi passed in must be able to supply every child adapter below, or
 * construction fails.
 */
class InvoiceIdNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoiceIdNt>() {
    /**
     * A name's position in this list is the number selectName returns, so index 5 means
     * "accrual_purpose" and lands in invoiceType, and index 7 means "short_company_name" and lands
     * in companyName; inserting or reordering a name shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "date",
            "formatted_date",
            "total",
            "rensator",
            "accrual_purpose",
            "account_name",
            "short_company_name",
            "requisites",
            "is_payment_available",
            "payment_hint",
            "accrual_name",
            "appeal_id",
            "can_cancel",
            "elements",
            "details",
            "operation_type",
        )
    /**
     * Shared by the required string keys id, formatted_date and accrual_name; the "id" label
     * passed to moshi.adapter only describes lookup failures and does not limit which keys use it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Resolved with the LongDate qualifier, so Moshi must hold an adapter registered for Date
     * under that annotation; a plain Date adapter is not used here.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            setOf(
                LongDate(),
            ),
            "date",
        )
    /**
     * Reads total as a number; a missing total is still caught later because the local starts as
     * null rather than 0.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "total",
        )
    /**
     * With this nullable adapter, a JSON null and an absent "rensator" key both end as a null
     * rensator without an error.
     */
    private val nullableFileResponseAdapter: JsonAdapter<FileResponse?> =
        moshi.adapter(
            FileResponse::class.java,
            emptySet(),
            "rensator",
        )
    /**
     * Read from the "accrual_purpose" key, not from a key named after invoiceType; null or absent
     * gives a null invoiceType.
     */
    private val nullableInvoiceTypeNtAdapter: JsonAdapter<InvoiceTypeNt?> =
        moshi.adapter(
            InvoiceTypeNt::class.java,
            emptySet(),
            "invoiceType",
        )
    /**
     * Shared by account_name, short_company_name, requisites, payment_hint and appeal_id, all of
     * which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountName",
        )
    /**
     * Used for both is_payment_available and can_cancel; neither has a default, so each must be
     * present in the input.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isPaymentAvailable",
        )
    /**
     * Non-null list: elements may be an empty array, but not null or absent.
     */
    private val listOfAccrualElementNtAdapter: JsonAdapter<List<AccrualElementNt>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AccrualElementNt::class.java,
            ),
            emptySet(),
            "elements",
        )
    /**
     * Unlike elements, details may be null or missing and then stays null in the result.
     */
    private val nullableListOfDetailsInvoiceNtAdapter: JsonAdapter<List<DetailsInvoiceNt>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DetailsInvoiceNt::class.java,
            ),
            emptySet(),
            "details",
        )
    /**
     * operation_type is required; its value is decoded by whatever adapter Moshi holds for
     * OperationTypeNt.
     */
    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
        moshi.adapter(
            OperationTypeNt::class.java,
            emptySet(),
            "operationType",
        )

    /**
     * Every local starts as null so that "not yet seen" can be told apart from a read value; a key
     * repeated in the input overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): InvoiceIdNt {
        var id: String? = null
        var date: Date? = null
        var formattedDate: String? = null
        var total: Double? = null
        var rensator: FileResponse? = null
        var invoiceType: InvoiceTypeNt? = null
        var accountName: String? = null
        var companyName: String? = null
        var requisites: String? = null
        var isPaymentAvailable: Boolean? = null
        var paymentHint: String? = null
        var accrualName: String? = null
        var appealId: String? = null
        var canCancel: Boolean? = null
        var elements: List<AccrualElementNt>? = null
        var details: List<DetailsInvoiceNt>? = null
        var operationType: OperationTypeNt? = null
        // Fails if the current token is not an object, so an array or primitive at this position
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index and consumes the name when it matches, or
            // returns -1 without consuming the name when it is not in the table.
            when (reader.selectName(options)) {
                // Required key: a null from the adapter is reported at once through
                // unexpectedNull, which carries the Kotlin name, the JSON key and the reader's
                // path.
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 ->
                    date =
                        dateAtLongDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "date",
                            "date",
                            reader,
                        )
                2 ->
                    formattedDate =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "formattedDate",
                            "formatted_date",
                            reader,
                        )
                3 ->
                    total =
                        doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "total",
                            "total",
                            reader,
                        )
                // Optional keys 4 to 8 are assigned exactly as read, null included, with no check.
                4 -> rensator = nullableFileResponseAdapter.fromJson(reader)
                5 -> invoiceType = nullableInvoiceTypeNtAdapter.fromJson(reader)
                6 -> accountName = nullableStringAdapter.fromJson(reader)
                7 -> companyName = nullableStringAdapter.fromJson(reader)
                8 -> requisites = nullableStringAdapter.fromJson(reader)
                9 ->
                    isPaymentAvailable =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isPaymentAvailable",
                            "is_payment_available",
                            reader,
                        )
                10 -> paymentHint = nullableStringAdapter.fromJson(reader)
                11 ->
                    accrualName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "accrualName",
                            "accrual_name",
                            reader,
                        )
                12 -> appealId = nullableStringAdapter.fromJson(reader)
                13 ->
                    canCancel =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "canCancel",
                            "can_cancel",
                            reader,
                        )
                // An empty array passes here; only a null list is rejected.
                14 ->
                    elements =
                        listOfAccrualElementNtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "elements",
                            "elements",
                            reader,
                        )
                15 -> details = nullableListOfDetailsInvoiceNtAdapter.fromJson(reader)
                16 ->
                    operationType =
                        operationTypeNtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "operationType",
                            "operation_type",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue the value would remain as the next token and the following
                    // selectName would fail on it; this skips the whole value, nested object or
                    // array included.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whatever
        // encloses it.
        reader.endObject()
        // Required values are checked in argument order, so with several keys missing the error
        // names the first of them, for example id before date; optional values pass through as
        // null when absent.
        return InvoiceIdNt(
            id = id ?: throw missingProperty("id", "id", reader),
            date = date ?: throw missingProperty("date", "date", reader),
            formattedDate =
                formattedDate ?: throw missingProperty(
                    "formattedDate",
                    "formatted_date",
                    reader,
                ),
            total = total ?: throw missingProperty("total", "total", reader),
            rensator = rensator,
            invoiceType = invoiceType,
            accountName = accountName,
            companyName = companyName,
            requisites = requisites,
            isPaymentAvailable =
                isPaymentAvailable ?: throw
                missingProperty("isPaymentAvailable", "is_payment_available", reader),
            paymentHint = paymentHint,
            accrualName =
                accrualName ?: throw missingProperty(
                    "accrualName",
                    "accrual_name",
                    reader,
                ),
            appealId = appealId,
            canCancel =
                canCancel ?: throw missingProperty(
                    "canCancel",
                    "can_cancel",
                    reader,
                ),
            elements = elements ?: throw missingProperty("elements", "elements", reader),
            details = details,
            operationType =
                operationType ?: throw missingProperty(
                    "operationType",
                    "operation_type",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InvoiceIdNt?,
    ) {
        // Rejects a null value because this adapter handles only non-null input; calling
        // nullSafe() on it gives an adapter that writes a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seventeen keys in option-table order under their JSON names, so invoiceType
        // goes out as "accrual_purpose" and companyName as "short_company_name".
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("date")
        dateAtLongDateAdapter.toJson(writer, value.date)
        writer.name("formatted_date")
        stringAdapter.toJson(writer, value.formattedDate)
        writer.name("total")
        doubleAdapter.toJson(writer, value.total)
        writer.name("rensator")
        // For nullable properties the name is written before the value; whether a null then
        // appears in the output or is dropped together with its name depends on the writer's
        // serializeNulls setting.
        nullableFileResponseAdapter.toJson(writer, value.rensator)
        writer.name("accrual_purpose")
        nullableInvoiceTypeNtAdapter.toJson(writer, value.invoiceType)
        writer.name("account_name")
        nullableStringAdapter.toJson(writer, value.accountName)
        writer.name("short_company_name")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("requisites")
        nullableStringAdapter.toJson(writer, value.requisites)
        writer.name("is_payment_available")
        booleanAdapter.toJson(writer, value.isPaymentAvailable)
        writer.name("payment_hint")
        nullableStringAdapter.toJson(writer, value.paymentHint)
        writer.name("accrual_name")
        stringAdapter.toJson(writer, value.accrualName)
        writer.name("appeal_id")
        nullableStringAdapter.toJson(writer, value.appealId)
        writer.name("can_cancel")
        booleanAdapter.toJson(writer, value.canCancel)
        writer.name("elements")
        listOfAccrualElementNtAdapter.toJson(writer, value.elements)
        writer.name("details")
        nullableListOfDetailsInvoiceNtAdapter.toJson(writer, value.details)
        writer.name("operation_type")
        operationTypeNtAdapter.toJson(writer, value.operationType)
        writer.endObject()
    }

    /**
     * Returns the fixed label "GeneratedJsonAdapter(InvoiceIdNt)"; the capacity 33 is its exact
     * length: 21 characters of prefix, 11 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("InvoiceIdNt").append(')')
        }
}
