/*
 * Reads and writes AcceptanceDetailsResponse as a one-key JSON object. The "data" value is passed
 * to the Moshi adapter for AcceptanceDetailsNt, and any other names are skipped.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptanceDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptanceDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val acceptanceDetailsNtAdapter: JsonAdapter<AcceptanceDetailsNt> =
      moshi.adapter<AcceptanceDetailsNt>(AcceptanceDetailsNt::class.java, emptySet(), "data")

  /**
   * The capacity of 47 covers the 21-character prefix, the 25-character class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AcceptanceDetailsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AcceptanceDetailsResponse {
    var data_: AcceptanceDetailsNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only "data" maps to index 0. Every other name comes back as -1 and is skipped along with
      // its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for "data" fails immediately. If the key is repeated, the value
          // read last is kept.
          data_ = acceptanceDetailsNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
      }
    }
    reader.endObject()
    // A missing "data" key fails only after endObject, once all names have been read.
    return AcceptanceDetailsResponse(
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AcceptanceDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    acceptanceDetailsNtAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
