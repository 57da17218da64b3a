/*
 * Reads and writes BonusLoyaltyInfoNt as a JSON object with eight snake_case keys. fromJson
 * collects each key into a nullable local and skips unknown keys. Once the object closes, it
 * checks the three required fields and builds the value; the other five may stay null. toJson
 * writes all eight keys in a fixed order. Each value goes through a per-type adapter obtained from
 * the Moshi instance at construction.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BonusLoyaltyInfoNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BonusLoyaltyInfoNt>() {
    /**
     * Position in this list is the index returned by selectName, so entries must stay in step with
     * the numbered branches in fromJson, e.g. total_debt is 4 and is_empty_debt is 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "points_amount",
            "level",
            "deals_to_upgrade_status",
            "total_deals_amount",
            "total_debt",
            "loyalty_availability",
            "is_accept_offer",
            "is_empty_debt",
        )
    /**
     * javaObjectType asks for the boxed Double adapter, so a JSON null yields null instead of
     * failing; only points uses it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "points",
        )
    private val nullableBonusLevelNtAdapter: JsonAdapter<BonusLevelNt?> =
        moshi.adapter(
            BonusLevelNt::class.java,
            emptySet(),
            "level",
        )
    /**
     * Shared by dealsToUpgrade and totalDeals, both nullable integers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "dealsToUpgrade",
        )
    /**
     * Adapter for the required totalDebt; fromJson rejects a null result with unexpectedNull.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "totalDebt",
        )
    /**
     * Shared by the two required booleans, isAvailable and isAcceptOffer.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isAvailable",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isEmptyDebt",
        )

    override fun fromJson(reader: JsonReader): BonusLoyaltyInfoNt {
        reader.beginObject()
        // All locals start null so that, after the loop, null means the key never appeared; for
        // required fields this drives the missingProperty checks below.
        var points: Double? = null
        var level: BonusLevelNt? = null
        var dealsToUpgrade: Int? = null
        var totalDeals: Int? = null
        var totalDebt: Double? = null
        var isAvailable: Boolean? = null
        var isAcceptOffer: Boolean? = null
        var isEmptyDebt: Boolean? = null
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional fields accept JSON null and simply keep null.
                0 -> points = nullableDoubleAdapter.fromJson(reader)
                1 -> level = nullableBonusLevelNtAdapter.fromJson(reader)
                2 -> dealsToUpgrade = nullableIntAdapter.fromJson(reader)
                3 -> totalDeals = nullableIntAdapter.fromJson(reader)
                4 -> {
                    // Required field: an explicit null is rejected while this key is being read,
                    // not deferred to the end of the object.
                    totalDebt =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "totalDebt",
                                "total_debt",
                                reader,
                            )
                }

                5 -> {
                    isAvailable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isAvailable",
                                "loyalty_availability",
                                reader,
                            )
                }

                6 -> {
                    isAcceptOffer =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isAcceptOffer",
                                "is_accept_offer",
                                reader,
                            )
                }

                7 -> isEmptyDebt = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked only after endObject, so keys may arrive in any order; a duplicate key
        // overwrites the earlier value because each branch reassigns its local.
        if (totalDebt == null) {
            throw Util.missingProperty("totalDebt", "total_debt", reader)
        }
        if (isAvailable == null) {
            throw Util.missingProperty("isAvailable", "loyalty_availability", reader)
        }
        if (isAcceptOffer == null) {
            throw Util.missingProperty("isAcceptOffer", "is_accept_offer", reader)
        }
        return BonusLoyaltyInfoNt(
            points = points,
            level = level,
            dealsToUpgrade = dealsToUpgrade,
            totalDeals = totalDeals,
            totalDebt = totalDebt,
            isAvailable = isAvailable,
            isAcceptOffer = isAcceptOffer,
            isEmptyDebt = isEmptyDebt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BonusLoyaltyInfoNt?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null optional appears as
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("points_amount")
        nullableDoubleAdapter.toJson(writer, value.points)
        writer.name("level")
        nullableBonusLevelNtAdapter.toJson(writer, value.level)
        writer.name("deals_to_upgrade_status")
        nullableIntAdapter.toJson(writer, value.dealsToUpgrade)
        writer.name("total_deals_amount")
        nullableIntAdapter.toJson(writer, value.totalDeals)
        writer.name("total_debt")
        doubleAdapter.toJson(writer, value.totalDebt)
        writer.name("loyalty_availability")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("is_accept_offer")
        booleanAdapter.toJson(writer, value.isAcceptOffer)
        writer.name("is_empty_debt")
        nullableBooleanAdapter.toJson(writer, value.isEmptyDebt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BonusLoyaltyInfoNt)"
}
