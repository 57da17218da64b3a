/*
 * Converts one history entry, SelneRelItemNt, between JSON and its Kotlin form with Moshi. Only
 * icon may be absent or null; the other six keys are required and must be non-null. amount is kept
 * as a BigDecimal, and date is read through the LongDate-qualified Date adapter. fromJson gathers
 * values into locals while scanning keys in any order, then builds the item after endObject.
 * toJson writes the seven keys in the order of options.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class SelneRelItemNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelneRelItemNt>() {

    /**
     * The positions in this list are the branch numbers in fromJson, so both must keep the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "icon",
        "name",
        "premise_name",
        "amount",
        "status",
        "is_loyalty_payment",
    )

    /**
     * The Moshi instance must supply a Date adapter for LongDate.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "date")

    /**
     * A JSON null for icon passes through as null rather than raising an error.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(ImageNt::class.java, emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Moshi has no built-in adapter for the platform class BigDecimal, so the Moshi instance must
     * have one registered. The lookup runs in the constructor, so a missing adapter fails when
     * this adapter is created rather than during parsing.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * This adapter is looked up by type alone; how the JSON status value maps to BillStatusNt
     * depends on the adapter Moshi returns.
     */
    private val billStatusNtAdapter: JsonAdapter<BillStatusNt> =
        moshi.adapter(BillStatusNt::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isLoyaltyPayment",
    )

    /**
     * An object that has every key except icon yields an item whose icon is null. If that object
     * instead has "name":null, parsing stops at once with unexpectedNull for name. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SelneRelItemNt {
        var date: Date? = null
        var icon: ImageNt? = null
        var name: String? = null
        var premiseName: String? = null
        var amount: BigDecimal? = null
        var status: BillStatusNt? = null
        var isLoyaltyPayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                // icon is nullable, so nullability is not checked here
                1 -> icon = nullableImageNtAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                3 -> premiseName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiseName", "premise_name", reader)

                4 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                5 -> status = billStatusNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                6 -> isLoyaltyPayment = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLoyaltyPayment", "is_loyalty_payment", reader)

                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required values are checked after endObject in the order of the constructor arguments.
        // If several are absent, the first one in the order date, name, premise_name, amount,
        // status, is_loyalty_payment is the one reported.
        reader.endObject()
        return SelneRelItemNt(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            icon = icon,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            premiseName = premiseName ?: throw Util.missingProperty("premiseName", "premise_name", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            isLoyaltyPayment = isLoyaltyPayment
                ?: throw Util.missingProperty("isLoyaltyPayment", "is_loyalty_payment", reader),
        )
    }

    /**
     * icon is the only key that can be written with a null value. The writer's serializeNulls
     * setting decides whether that null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SelneRelItemNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAtLongDateAdapter.toJson(writer, value_.date)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value_.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("premise_name")
        stringAdapter.toJson(writer, value_.premiseName)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("status")
        billStatusNtAdapter.toJson(writer, value_.status)
        writer.name("is_loyalty_payment")
        booleanAdapter.toJson(writer, value_.isLoyaltyPayment)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming SelneRelItemNt for debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SelneRelItemNt"})"
    }
}
