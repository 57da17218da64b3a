/*
 * Converts between an invoice-detail JSON object and InvoiceDetailResponse with Moshi, mapping
 * snake_case keys such as period_date to Kotlin properties. The per-type adapters are fetched from
 * the Moshi instance once, at construction, and both directions reuse them. fromJson collects
 * values into nullable locals while walking the keys, then builds the object; it fails when a
 * required key holds null or never appears. toJson writes every property in a fixed order under
 * the same keys fromJson accepts, so fromJson can read its output back.
 */
package com.beldevia.data.model.network.invoice

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InvoiceDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoiceDetailResponse>() {

    /**
     * The position of each name is the index that selectName returns, so branch 4 in fromJson
     * handles total_accrued. Reordering or inserting a name here means renumbering every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "period_date",
        "rensator",
        "total_accrued",
        "debt_on_period_start",
        "privileges",
        "penalty",
        "recalculation",
        "total",
        "elements",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "date",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "periodDate",
    )

    /**
     * Neither the read nor the write path checks this adapter for null, so a JSON null or a
     * missing key both leave rensator null.
     */
    private val nullableFileResponseAdapter: JsonAdapter<FileResponse?> = moshi.adapter(
        FileResponse::class.java,
        emptySet(),
        "rensator",
    )

    /**
     * One instance serves all six Float properties, from totalAccrued through total; its
     * totalAccrued label only affects messages from the lookup.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "totalAccrued",
    )

    /**
     * Types.newParameterizedType builds List<InvoiceServiceResponse> as a type, because a plain
     * class literal would lose the element type to erasure.
     */
    private val listOfInvoiceServiceResponseAdapter: JsonAdapter<List<InvoiceServiceResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InvoiceServiceResponse::class.java,
            ),
            emptySet(),
            "elements",
        )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): InvoiceDetailResponse {
        reader.beginObject()

        // Every local starts null, so after the loop null means the key never appeared. For
        // rensator, null also covers an explicit JSON null, and the two cases cannot be told
        // apart.
        var id: Int? = null
        var date: Long? = null
        var periodDate: String? = null
        var rensator: FileResponse? = null
        var totalAccrued: Float? = null
        var debtOnPeriodStart: Float? = null
        var privileges: Float? = null
        var penalty: Float? = null
        var recalculation: Float? = null
        var total: Float? = null
        var elements: List<InvoiceServiceResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key whose value yields null fails at once with unexpectedNull,
                    // which names the Kotlin property, the JSON key and the reader's position.
                    // missingProperty below covers a key that never arrived.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                1 -> {
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader,
                    )
                }
                2 -> {
                    periodDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "periodDate",
                        "period_date",
                        reader,
                    )
                }
                3 -> {
                    rensator = nullableFileResponseAdapter.fromJson(reader)
                }
                4 -> {
                    totalAccrued = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalAccrued",
                        "total_accrued",
                        reader,
                    )
                }
                5 -> {
                    debtOnPeriodStart = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "debtOnPeriodStart",
                        "debt_on_period_start",
                        reader,
                    )
                }
                6 -> {
                    privileges = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privileges",
                        "privileges",
                        reader,
                    )
                }
                7 -> {
                    penalty = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "penalty",
                        "penalty",
                        reader,
                    )
                }
                8 -> {
                    recalculation = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recalculation",
                        "recalculation",
                        reader,
                    )
                }
                9 -> {
                    total = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader,
                    )
                }
                10 -> {
                    elements = listOfInvoiceServiceResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "elements",
                            "elements",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue drops the whole value, nested content included.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace; only after the whole object has been read can absence be
        // judged.
        reader.endObject()

        // An object lacking, say, period_date fails here even if every other key parsed, while
        // rensator passes through as read.
        return InvoiceDetailResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            date = date ?: throw Util.missingProperty(
                "date",
                "date",
                reader,
            ),
            periodDate = periodDate ?: throw Util.missingProperty(
                "periodDate",
                "period_date",
                reader,
            ),
            rensator = rensator,
            totalAccrued = totalAccrued ?: throw Util.missingProperty(
                "totalAccrued",
                "total_accrued",
                reader,
            ),
            debtOnPeriodStart = debtOnPeriodStart ?: throw Util.missingProperty(
                "debtOnPeriodStart",
                "debt_on_period_start",
                reader,
            ),
            privileges = privileges ?: throw Util.missingProperty(
                "privileges",
                "privileges",
                reader,
            ),
            penalty = penalty ?: throw Util.missingProperty(
                "penalty",
                "penalty",
                reader,
            ),
            recalculation = recalculation ?: throw Util.missingProperty(
                "recalculation",
                "recalculation",
                reader,
            ),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        )
    }

    /**
     * A null value is refused rather than written as JSON null, so callers writing nullable values
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InvoiceDetailResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("period_date")
        stringAdapter.toJson(writer, value.periodDate)
        writer.name("rensator")
        // rensator is handed to its adapter even when null, so that adapter and the writer decide
        // how a null appears.
        nullableFileResponseAdapter.toJson(writer, value.rensator)
        writer.name("total_accrued")
        floatAdapter.toJson(writer, value.totalAccrued)
        writer.name("debt_on_period_start")
        floatAdapter.toJson(writer, value.debtOnPeriodStart)
        writer.name("privileges")
        floatAdapter.toJson(writer, value.privileges)
        writer.name("penalty")
        floatAdapter.toJson(writer, value.penalty)
        writer.name("recalculation")
        floatAdapter.toJson(writer, value.recalculation)
        writer.name("total")
        floatAdapter.toJson(writer, value.total)
        writer.name("elements")
        listOfInvoiceServiceResponseAdapter.toJson(writer, value.elements)
        writer.endObject()
    }

    /**
     * The capacity 43 is the label's exact length: 21 characters of prefix, 21 of the type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InvoiceDetailResponse").append(')')
    }
}
