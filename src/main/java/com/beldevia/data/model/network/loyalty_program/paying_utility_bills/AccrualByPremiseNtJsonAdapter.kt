/*
 * Converts an accrual-by-premise record between JSON and AccrualByPremiseNt using Moshi. fromJson
 * walks the object once. It matches each key against the options table by index and hands the
 * value to one of three child adapters, which are obtained from the Moshi instance when this
 * adapter is built. toJson writes the same seven keys back in a fixed order. All seven properties
 * are required and non-null: a JSON null is rejected when it is read, and a key that never appears
 * is rejected after the object closes.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

class AccrualByPremiseNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccrualByPremiseNt>() {
    /**
     * The position of each name here is what the when branches in fromJson rely on. selectName
     * returns 0 for "service_type" through 6 for "period_date", so inserting or reordering a name
     * shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "service_type",
        "total_accrued",
        "recalculation",
        "debt",
        "penalty",
        "total",
        "period_date"
    )

    private val loyaltyServiceTypeNtAdapter: JsonAdapter<LoyaltyServiceTypeNt> =
        moshi.adapter(
            LoyaltyServiceTypeNt::class.java,
            emptySet(), "serviceType"
        )

    /**
     * One adapter serves all five numeric fields. The last argument only labels this lookup in
     * Moshi's error messages, so "totalAccrued" is the name that appears there.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.java,
            emptySet(), "totalAccrued"
        )

    /**
     * The LongDate qualifier makes Moshi return the adapter registered for that annotation instead
     * of an unqualified Date adapter, and that adapter decides how period_date is read and
     * written.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()), "date"
        )

    /**
     * Each local starts null, so null after the loop means the key was never seen. If a key
     * repeats in the input, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AccrualByPremiseNt? {
        var serviceType: LoyaltyServiceTypeNt? = null
        var totalAccrued: Float? = null
        var recalculation: Float? = null
        var debt: Float? = null
        var penalty: Float? = null
        var totalDebt: Float? = null
        var date: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result becomes an unexpectedNull error, which names both the Kotlin
                // property and the JSON key, here serviceType and service_type.
                0 -> serviceType = loyaltyServiceTypeNtAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "serviceType", "service_type", reader
                    )

                1 -> totalAccrued = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "totalAccrued", "total_accrued", reader
                    )

                2 -> recalculation = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "recalculation", "recalculation", reader
                    )

                3 -> debt = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull("debt", "debt", reader)

                4 -> penalty = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull("penalty", "penalty", reader)

                // The JSON key "total" fills the totalDebt property, so the two names differ in
                // error messages and in toJson.
                5 -> totalDebt = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "totalDebt", "total", reader
                    )

                6 -> date = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "date", "period_date", reader
                    )

                -1 -> {
                    // A result of -1 means the name is not in options and has not been consumed
                    // yet. skipName consumes it and skipValue discards its value, nested content
                    // included. Without both calls, the next selectName would read a value as if
                    // it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, which lets keys arrive in any order. The first
        // absent property in argument order is the one reported by missingProperty.
        return AccrualByPremiseNt(
            serviceType = serviceType ?: throw missingProperty("serviceType", "service_type", reader),
            totalAccrued = totalAccrued ?: throw missingProperty("totalAccrued", "total_accrued", reader),
            recalculation = recalculation ?: throw missingProperty("recalculation", "recalculation", reader),
            debt = debt ?: throw missingProperty("debt", "debt", reader),
            penalty = penalty ?: throw missingProperty("penalty", "penalty", reader),
            totalDebt = totalDebt ?: throw missingProperty("totalDebt", "total", reader),
            date = date ?: throw missingProperty("date", "period_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccrualByPremiseNt?) {
        // Only non-null values are accepted; a caller holding a possibly null value must go
        // through nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_type")
        loyaltyServiceTypeNtAdapter.toJson(writer, value_.serviceType)
        writer.name("total_accrued")
        floatAdapter.toJson(writer, value_.totalAccrued)
        writer.name("recalculation")
        floatAdapter.toJson(writer, value_.recalculation)
        writer.name("debt")
        floatAdapter.toJson(writer, value_.debt)
        writer.name("penalty")
        floatAdapter.toJson(writer, value_.penalty)
        writer.name("total")
        floatAdapter.toJson(writer, value_.totalDebt)
        writer.name("period_date")
        dateAtLongDateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * A capacity of 40 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 18 for "AccrualByPremiseNt" and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("AccrualByPremiseNt")
        append(')')
    }
}
