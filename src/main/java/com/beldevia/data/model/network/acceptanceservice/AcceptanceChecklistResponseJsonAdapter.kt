/*
 * Reads and writes AcceptanceChecklistResponse as a JSON object whose only key is "data". The
 * inner value goes to the Moshi adapter for AcceptanceChecklistNt, and any other keys are skipped
 * on read.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptanceChecklistResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptanceChecklistResponse>() {
  /**
   * selectName returns index 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val acceptanceChecklistNtAdapter: JsonAdapter<AcceptanceChecklistNt> =
      moshi.adapter<AcceptanceChecklistNt>(AcceptanceChecklistNt::class.java, emptySet(), "data")

  /**
   * The capacity of 49 is 21 characters for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AcceptanceChecklistResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AcceptanceChecklistResponse {
    var data_: AcceptanceChecklistNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for "data" fails here at once instead of being stored.
          data_ = acceptanceChecklistNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    val result = AcceptanceChecklistResponse(
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: AcceptanceChecklistResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    acceptanceChecklistNtAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
