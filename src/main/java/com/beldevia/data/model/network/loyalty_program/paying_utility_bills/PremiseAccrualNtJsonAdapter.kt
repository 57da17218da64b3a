/*
 * Reads and writes PremiseAccrualNt as a JSON object with keys premise_id and amount, mapping
 * premise_id to the premiseId property. The key positions in options drive the branches of
 * fromJson. Both values must be present and non-null or reading fails, and toJson always emits
 * premise_id before amount.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PremiseAccrualNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseAccrualNt>() {
  /**
   * Order must match the when branches: index 0 is premise_id and index 1 is amount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseId")

  /**
   * The amount is parsed by whatever BigDecimal adapter the Moshi instance holds, requested here
   * with no annotations.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  public override fun toString(): String = "GeneratedJsonAdapter(${"PremiseAccrualNt"})"

  public override fun fromJson(reader: JsonReader): PremiseAccrualNt {
    var premiseId: String? = null
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"premise_id":"p1","amount":12.50,"note":"x"} matches 0 and 1, skips note via -1,
      // and yields PremiseAccrualNt("p1", 12.50).
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages name both the Kotlin property premiseId and the JSON key premise_id, so a
        // mismatch can be traced from either side.
        0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId", "premise_id",
            reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
      }
    }
    reader.endObject()
    // Absence checks run only after endObject, so a missing key is reported once the whole object
    // has been consumed.
    return PremiseAccrualNt(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PremiseAccrualNt?) {
    // Writing null is refused; nullSafe() is the wrapper for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
