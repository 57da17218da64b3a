/*
 * Reads and writes CancelAppealResponse as a JSON object, mapping the keys "appeal_id",
 * "cancel_reason" and "cancel_comment" onto id, reasonCode and comment. fromJson collects values
 * into local nullable variables while it scans keys in any order. Once the object is closed, it
 * checks the required id. toJson writes all three keys in a fixed order, and one nullable String
 * adapter serves both optional fields.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancelAppealResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelAppealResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appeal_id", "cancel_reason",
      "cancel_comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reasonCode")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CancelAppealResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CancelAppealResponse {
    var id: String? = null
    var reasonCode: String? = null
    var comment: String? = null
    reader.beginObject()
    // If a key repeats, the last value wins, because each branch just reassigns its local
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "appeal_id" fails right here with a JsonDataException, whereas a null
        // for either optional key is simply stored.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "appeal_id", reader)
        1 -> reasonCode = nullableStringAdapter.fromJson(reader)
        2 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array, so extra keys from the server do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"appeal_id":"7"} yields CancelAppealResponse("7", null, null), while {} throws
    // because id is missing.
    return CancelAppealResponse(
        id = id ?: throw Util.missingProperty("id", "appeal_id", reader),
        reasonCode = reasonCode,
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CancelAppealResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appeal_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cancel_reason")
    nullableStringAdapter.toJson(writer, value_.reasonCode)
    writer.name("cancel_comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
