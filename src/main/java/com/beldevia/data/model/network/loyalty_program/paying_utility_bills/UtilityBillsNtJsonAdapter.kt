/*
 * Maps UtilityBillsNt to and from a JSON object whose account_id key feeds accountId and whose
 * amount key feeds a Float. fromJson accepts keys in any order, ignores unknown ones and requires
 * both. toJson writes account_id, then amount. The two delegate adapters are fetched from Moshi
 * once, when this adapter is built.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UtilityBillsNtJsonAdapter(moshi: Moshi) : JsonAdapter<UtilityBillsNt>() {
  /**
   * Index 0 is account_id and index 1 is amount, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  /**
   * Uses the primitive float type, so amount is narrowed to 32-bit float precision; for example,
   * 1234567.89 is held as 1234567.875.
   */
  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "amount")

  public override fun toString(): String = "GeneratedJsonAdapter(${"UtilityBillsNt"})"

  public override fun fromJson(reader: JsonReader): UtilityBillsNt {
    var accountId: String? = null
    var amount: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped; a duplicate key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "account_id",
            reader)
        1 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
      }
    }
    reader.endObject()
    // Example: {"amount":5} ends with accountId null, so this throws for the missing account_id.
    return UtilityBillsNt(
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UtilityBillsNt?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
