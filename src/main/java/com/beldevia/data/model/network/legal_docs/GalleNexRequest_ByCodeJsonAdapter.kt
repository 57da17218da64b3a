/*
 * Reads and writes GalleNexRequest.ByCode as a JSON object with one required string field, "code".
 * fromJson scans every name and skips unknown ones with their values. It builds the result only
 * after the object closes, so a null "code" throws unexpectedNull and an absent one throws
 * missingProperty.
 */
package com.beldevia.data.model.network.legal_docs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalleNexRequest_ByCodeJsonAdapter(moshi: Moshi) : JsonAdapter<GalleNexRequest.ByCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): GalleNexRequest.ByCode {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "code" appears twice, the later value replaces the earlier one.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> { reader.skipName() ; reader.skipValue() }
      }
    }
    reader.endObject()
    return GalleNexRequest.ByCode(code = code ?: throw Util.missingProperty("code", "code", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GalleNexRequest.ByCode?) {
    // A null value is rejected, so callers must wrap the adapter with nullSafe() to write nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GalleNexRequest.ByCode)"

}
