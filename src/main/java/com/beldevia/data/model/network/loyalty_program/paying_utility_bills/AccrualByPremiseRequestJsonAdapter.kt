/*
 * Converts AccrualByPremiseRequest to and from a one-key JSON object. toJson writes premiseId
 * under "premise_id"; fromJson reads that key through a String adapter, skips other names and
 * throws on a null or missing value instead of returning a partial request.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
public class AccrualByPremiseRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AccrualByPremiseRequest>() {
  /**
   * Index 0 in this table is what selectName returns for "premise_id"; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseId")

  override fun toJson(writer: JsonWriter, value_: AccrualByPremiseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AccrualByPremiseRequest? {
    reader.beginObject()
    var premiseId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is rejected at once, while an absent key is only caught after the loop
        // by missingProperty.
        0 -> premiseId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("premiseId", "premise_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccrualByPremiseRequest(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader)
    )
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AccrualByPremiseRequest").append(')')
  }
}
