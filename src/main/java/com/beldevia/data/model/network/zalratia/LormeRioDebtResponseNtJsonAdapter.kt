/*
 * Converts LormeRioDebtResponseNt to and from JSON with Moshi. fromJson walks the object's keys
 * once, matching each against a fixed name table, and stores values in nullable locals. It builds
 * the data class only after the whole object is read, so key order does not matter and an absent
 * key is reported at the end. toJson writes all nine keys in one fixed order. One String adapter
 * and one Float adapter, both taken from Moshi at construction, do the per-value work.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LormeRioDebtResponseNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LormeRioDebtResponseNt>() {
    /**
     * The position of each name is the index selectName returns, so debt_block_title is 0 and
     * document_code is 8; reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "debt_block_title",
        "debt_block_accrued_title",
        "debt_block_paid_title",
        "debt_block_total_debt_title",
        "debt_block_month",
        "debt_block_accrued",
        "debt_block_paid",
        "debt_block_total_debt",
        "document_code",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.
    adapter(String::class.java, emptySet(), "mainTitle")

    private val floatAdapter: JsonAdapter<Float> = moshi.
    adapter(Float::class.java, emptySet(), "totalAccrued")

    override fun fromJson(reader: JsonReader): LormeRioDebtResponseNt {
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var mainTitle: String? = null
        var accruedTitle: String? = null
        var paidTitle: String? = null
        var totalDebtTitle: String? = null
        var monthName: String? = null
        var totalAccrued: Float? = null
        var totalPaid: Float? = null
        var totalDebt: Float? = null
        var documentCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here with unexpectedNull. That
                // is a different error from an absent key, which only fails when the object is
                // built below.
                0 -> mainTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainTitle", "debt_block_title", reader)
                1 -> accruedTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accruedTitle", "debt_block_accrued_title", reader)
                2 -> paidTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paidTitle", "debt_block_paid_title", reader)
                3 -> totalDebtTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalDebtTitle", "debt_block_total_debt_title", reader)
                4 -> monthName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("monthName", "debt_block_month", reader)
                5 -> totalAccrued = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalAccrued", "debt_block_accrued", reader)
                6 -> totalPaid = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPaid", "debt_block_paid", reader)
                7 -> totalDebt = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalDebt", "debt_block_total_debt", reader)
                8 -> documentCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentCode", "document_code", reader)
                -1 -> {
                    // A result of -1 means the name is not in options and selectName left it
                    // unread. skipName must therefore consume it before skipValue skips its value,
                    // nested objects or arrays included, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for whoever
        // called the adapter.
        reader.endObject()
        // Any key never seen is still null and throws missingProperty. For example, a body without
        // document_code fails even if the other eight fields parsed.
        return LormeRioDebtResponseNt(
            mainTitle = mainTitle ?: throw Util.missingProperty("mainTitle", "debt_block_title", reader),
            accruedTitle = accruedTitle ?: throw Util.missingProperty("accruedTitle", "debt_block_accrued_title", reader),
            paidTitle = paidTitle ?: throw Util.missingProperty("paidTitle", "debt_block_paid_title", reader),
            totalDebtTitle = totalDebtTitle ?: throw Util.missingProperty("totalDebtTitle", "debt_block_total_debt_title", reader),
            monthName = monthName ?: throw Util.missingProperty("monthName", "debt_block_month", reader),
            totalAccrued = totalAccrued ?: throw Util.missingProperty("totalAccrued", "debt_block_accrued", reader),
            totalPaid = totalPaid ?: throw Util.missingProperty("totalPaid", "debt_block_paid", reader),
            totalDebt = totalDebt ?: throw Util.missingProperty("totalDebt", "debt_block_total_debt", reader),
            documentCode = documentCode ?: throw Util.missingProperty("documentCode", "document_code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LormeRioDebtResponseNt?) {
        // A null value is rejected rather than written as JSON null; callers that need null go
        // through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("debt_block_title")
        stringAdapter.toJson(writer, value.mainTitle)
        writer.name("debt_block_accrued_title")
        stringAdapter.toJson(writer, value.accruedTitle)
        writer.name("debt_block_paid_title")
        stringAdapter.toJson(writer, value.paidTitle)
        writer.name("debt_block_total_debt_title")
        stringAdapter.toJson(writer, value.totalDebtTitle)
        writer.name("debt_block_month")
        stringAdapter.toJson(writer, value.monthName)
        writer.name("debt_block_accrued")
        floatAdapter.toJson(writer, value.totalAccrued)
        writer.name("debt_block_paid")
        floatAdapter.toJson(writer, value.totalPaid)
        writer.name("debt_block_total_debt")
        floatAdapter.toJson(writer, value.totalDebt)
        writer.name("document_code")
        stringAdapter.toJson(writer, value.documentCode)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the result's length: 21 characters for the prefix, 22 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LormeRioDebtResponseNt").append(')')
    }
}
