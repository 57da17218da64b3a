/*
 * Reads and writes AccountBalanceNt as a JSON object. The String, BigDecimal and OperationTypeNt
 * adapters are taken from Moshi when the object is built. fromJson accepts the keys in any order
 * and stores each value in a nullable local. It builds the object only after the whole JSON object
 * has been consumed. toJson writes the five keys in a fixed order.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class AccountBalanceNtJsonAdapter(moshi: Moshi) : JsonAdapter<AccountBalanceNt>() {
    /**
     * The order of keys here sets the indexes that selectName returns: premise_id is 0 and
     * operation_type is 4, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "premise_id", "premise_name", "balance", "title", "operation_type"
    )
    /**
     * One String adapter serves premise_id, premise_name and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "premiseId")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "balance")
    private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
        moshi.adapter(OperationTypeNt::class.java, emptySet<Annotation>(), "operationType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountBalanceNt)"
    }

    override fun fromJson(reader: JsonReader): AccountBalanceNt {
        var premiseId: String? = null
        var premiseName: String? = null
        var balance: BigDecimal? = null
        var title: String? = null
        var operationType: OperationTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws at once
            // and names both the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> premiseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiseId", "premise_id", reader)
                1 -> premiseName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiseName", "premise_name", reader)
                2 -> balance = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balance", "balance", reader)
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> operationType = operationTypeNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("operationType", "operation_type", reader)
                -1 -> {
                    // An unknown key such as "extra" gives -1, so its name and its whole value,
                    // nested or not, are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty here,
        // after endObject, rather than during the scan.
        return AccountBalanceNt(
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
            premiseName = premiseName ?: throw Util.missingProperty(
                "premiseName",
                "premise_name",
                reader
            ),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            operationType = operationType ?: throw Util.missingProperty(
                "operationType",
                "operation_type",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountBalanceNt?) {
        // A null value cannot be written directly; as the message says, a caller who wants JSON
        // null must wrap the adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.premiseId)
        writer.name("premise_name")
        stringAdapter.toJson(writer, value.premiseName)
        writer.name("balance")
        bigDecimalAdapter.toJson(writer, value.balance)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("operation_type")
        operationTypeNtAdapter.toJson(writer, value.operationType)
        writer.endObject()
    }
}
