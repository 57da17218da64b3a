/*
 * Converts PayingUtilityBillsPremisesNt to and from a JSON object with keys address, account and
 * debt. Each value goes through a per-type adapter that is fetched from Moshi once, when this
 * adapter is built. fromJson gathers the values into nullable locals while it scans the keys in
 * any order, then checks that all three were present. toJson writes the keys in a fixed order:
 * address, account, debt.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PayingUtilityBillsPremisesNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayingUtilityBillsPremisesNt>() {
  /**
   * Indices here are what selectName returns, so they must stay in step with the branches 0, 1 and
   * 2 in fromJson; reordering the names without the branches would store values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "account", "debt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

  private val payingUtilityBillsAccountNtAdapter:
      JsonAdapter<PayingUtilityBillsAccountNt> =
      moshi.adapter(PayingUtilityBillsAccountNt::class.java, emptySet(), "account")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "debt")

  public override fun toString(): String = "GeneratedJsonAdapter(${"PayingUtilityBillsPremisesNt"})"

  public override fun fromJson(reader: JsonReader): PayingUtilityBillsPremisesNt {
    var address: String? = null
    var account: PayingUtilityBillsAccountNt? = null
    var debt: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, so extra server fields do no
      // harm; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here at once, apart from an absent key, which is
        // caught only after the object ends.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        1 -> account = payingUtilityBillsAccountNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("account", "account", reader)
        2 -> debt = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debt", "debt", reader)
      }
    }
    reader.endObject()
    // Example: {"address":"A","debt":3} leaves account null, so construction throws for the
    // missing account property.
    return PayingUtilityBillsPremisesNt(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        account = account ?: throw Util.missingProperty("account", "account", reader),
        debt = debt ?: throw Util.missingProperty("debt", "debt", reader)
    )
  }

  /**
   * Null input throws; callers that want to write null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PayingUtilityBillsPremisesNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("account")
    payingUtilityBillsAccountNtAdapter.toJson(writer, value_.account)
    writer.name("debt")
    floatAdapter.toJson(writer, value_.debt)
    writer.endObject()
  }
}
