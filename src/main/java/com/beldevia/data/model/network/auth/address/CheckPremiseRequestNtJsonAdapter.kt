/*
 * Serializes CheckPremiseRequestNt to an object with "building_id", "premise_type_id" and
 * "premise_number", and parses it back. The property miriTroId is stored under "premise_type_id",
 * so error messages give a Kotlin name and a JSON name that differ. Parsing needs all three keys
 * with non-null string values, in any order. Extra keys are skipped, and a later duplicate
 * overwrites an earlier one.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckPremiseRequestNtJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPremiseRequestNt>()
    {
  private val options: JsonReader.Options =
      JsonReader.Options.of("building_id", "premise_type_id", "premise_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buildingId")

  public override fun toJson(writer: JsonWriter, value: CheckPremiseRequestNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("building_id")
    stringAdapter.toJson(writer, value.buildingId)
    writer.name("premise_type_id")
    // miriTroId is written under the JSON key "premise_type_id", not under its own name.
    stringAdapter.toJson(writer, value.miriTroId)
    writer.name("premise_number")
    stringAdapter.toJson(writer, value.premiseNumber)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CheckPremiseRequestNt {
    var buildingId: String? = null
    var miriTroId: String? = null
    var premiseNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             buildingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingId",
                "building_id", reader)
        }
        1 -> {
             miriTroId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miriTroId",
                "premise_type_id", reader)
        }
        2 -> {
             premiseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseNumber",
                "premise_number", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the checks below, so the whole object is consumed even when a required
    // key is then reported missing.
    reader.endObject()
    return CheckPremiseRequestNt(
        buildingId = buildingId ?: throw Util.missingProperty("buildingId", "building_id", reader),
        miriTroId = miriTroId ?: throw Util.missingProperty("miriTroId",
            "premise_type_id", reader),
        premiseNumber = premiseNumber ?: throw Util.missingProperty("premiseNumber",
            "premise_number", reader)
    )
  }

  /**
   * 43 is the exact label length: 21 prefix characters, 21 for CheckPremiseRequestNt and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckPremiseRequestNt").append(')')
  }
}
