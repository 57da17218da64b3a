/*
 * Reads and writes SpendTabNt as a JSON object with two required entries: account_payment, an
 * object handed to the AccountPaymentNt adapter, and buy_premise_service, a String. fromJson fills
 * locals in whatever order the keys arrive and validates both after endObject. If both keys are
 * missing, account_payment is the one reported, because constructor arguments are checked in
 * order. toJson writes both names in a fixed order.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpendTabNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpendTabNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_payment",
            "buy_premise_service")

    /**
     * Parsing of the nested object is delegated to whatever adapter this Moshi instance resolves
     * for AccountPaymentNt, so that adapter's rules and errors apply inside this object.
     */
    private val accountPaymentNtAdapter: JsonAdapter<AccountPaymentNt> =
            moshi.adapter(AccountPaymentNt::class.java, emptySet(), "accountPayment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "buyPremiseService")

    /**
     * Capacity 32 equals 21 + 10 + 1, the length of the result.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("SpendTabNt").append(')') }

    override fun fromJson(reader: JsonReader): SpendTabNt {
        var accountPayment: AccountPaymentNt? = null
        var buyPremiseService: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for either key throws on sight; each key is also checked for absence
                    // when the object is built.
                    accountPayment =
                            accountPaymentNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountPayment",
                            "account_payment", reader)
                }
                1 -> {
                    buyPremiseService =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyPremiseService",
                            "buy_premise_service", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpendTabNt(
                accountPayment = accountPayment ?: throw Util.missingProperty("accountPayment", "account_payment", reader),
                buyPremiseService = buyPremiseService ?: throw Util.missingProperty("buyPremiseService", "buy_premise_service", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpendTabNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_payment")
        accountPaymentNtAdapter.toJson(writer, value.accountPayment)
        writer.name("buy_premise_service")
        stringAdapter.toJson(writer, value.buyPremiseService)
        writer.endObject()
    }
}
