/*
 * Reads and writes AccrualsPayAvailabilityNt as a JSON object with "is_available" and "amount".
 * toJson writes both keys in that order; fromJson accepts them in any order, ignores unknown keys
 * and fills nullable locals that are checked once the object ends. A null value or an absent key
 * throws, so no default is ever substituted.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
public class AccrualsPayAvailabilityNtJsonAdapter(moshi: Moshi) :
  JsonAdapter<AccrualsPayAvailabilityNt>() {
  /**
   * selectName returns 0 for "is_available", 1 for "amount" and -1 for any other name, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_available", "amount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  override fun toJson(writer: JsonWriter, value_: AccrualsPayAvailabilityNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_available")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AccrualsPayAvailabilityNt? {
    reader.beginObject()
    // Locals start as null so the code after the loop can tell an absent key from a present one;
    // for example {"amount": 5.0} leaves isAvailable null and fails in missingProperty.
    var isAvailable: Boolean? = null
    var amount: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isAvailable", "is_available", reader)
        1 -> amount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccrualsPayAvailabilityNt(
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "is_available",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AccrualsPayAvailabilityNt").append(')')
  }
}
