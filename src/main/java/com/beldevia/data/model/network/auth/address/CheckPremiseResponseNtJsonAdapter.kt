/*
 * Reads and writes CheckPremiseResponseNt as an object with the single optional key "premise_id".
 * Unlike the other address adapters, nothing here throws for a missing or null value. Both cases
 * leave premiseId null, because the nullable adapter returns null for a JSON null.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckPremiseResponseNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPremiseResponseNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "premiseId")

  public override fun toJson(writer: JsonWriter, value: CheckPremiseResponseNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    nullableStringAdapter.toJson(writer, value.premiseId)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CheckPremiseResponseNt {
    var premiseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // If the key repeats, the last value wins, even when that value is a later null.
             premiseId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPremiseResponseNt(
        premiseId = premiseId
    )
  }

  /**
   * 44 is the exact label length: 21 prefix characters, 22 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckPremiseResponseNt").append(')')
  }
}
