/*
 * Converts PayDetailsNt to and from a JSON object keyed "address", "loyalty_balance" and "debt".
 * fromJson scans the keys in any order and collects each field into a nullable local, then builds
 * the object, so a key seen twice keeps its last value. An explicit JSON null throws at once, and
 * a missing key throws after the object closes. toJson always writes all three keys in that fixed
 * order.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayDetailsNtJsonAdapter(moshi: Moshi) : JsonAdapter<PayDetailsNt>() {
    override fun toString(): String = "GeneratedJsonAdapter(PayDetailsNt)"

    /**
     * Index order here drives the when branches: 0 address, 1 loyalty_balance, 2 debt.
     */
    private val options = JsonReader.Options.of(
        "address",
        "loyalty_balance",
        "debt"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "address")

    /**
     * One Float adapter serves both balance and debt.
     */
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "balance")

    override fun fromJson(reader: JsonReader): PayDetailsNt {
        var address: String? = null
        var balance: Float? = null
        var debt: Float? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                    // Example: {"address":"a","loyalty_balance":12.5,"debt":0} sets balance to
                    // 12.5f via index 1 and debt to 0f via index 2.
                    1 -> balance = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balance", "loyalty_balance", reader)
                    2 -> debt = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("debt", "debt", reader)
                }
            }
            endObject()
        }
        // Errors name both the Kotlin property and its JSON key, e.g. balance and loyalty_balance.
        return PayDetailsNt(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            balance = balance ?: throw Util.missingProperty("balance", "loyalty_balance", reader),
            debt = debt ?: throw Util.missingProperty("debt", "debt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayDetailsNt?) {
        writer.run {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("address")
            stringAdapter.toJson(this, value.address)
            name("loyalty_balance")
            floatAdapter.toJson(this, value.balance)
            name("debt")
            floatAdapter.toJson(this, value.debt)
            endObject()
        }
    }
}
