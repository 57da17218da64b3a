/*
 * Reads and writes UserBalanceNt as a JSON object whose keys user and balance are both optional.
 * fromJson leaves any absent or null entry as null and never fails on a missing key; for example,
 * an empty object {} gives UserBalanceNt(null, null). toJson writes both names in a fixed order.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserBalanceNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserBalanceNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "balance")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "user")

    /**
     * javaObjectType asks for the boxed Float, whose adapter can return null; the primitive float
     * adapter would not accept a JSON null balance.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "balance")

    /**
     * Capacity 35 = 21 + 13 + 1 characters of the result.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("UserBalanceNt").append(')') }

    override fun fromJson(reader: JsonReader): UserBalanceNt {
        var user: String? = null
        var balance: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableStringAdapter.fromJson(reader)
                // Numbers are read as Float, so a balance with more precision than a Float can
                // hold is rounded.
                1 -> balance = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserBalanceNt(
                user = user,
                balance = balance
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBalanceNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableStringAdapter.toJson(writer, value.user)
        writer.name("balance")
        nullableFloatAdapter.toJson(writer, value.balance)
        writer.endObject()
    }
}
