/*
 * Reads and writes GalleNexRequest.ByUuid, whose property uuid maps to the JSON name "id". Unknown
 * names are skipped. A null or absent "id" throws, and the error message gives both the property
 * and the JSON name.
 */
package com.beldevia.data.model.network.legal_docs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalleNexRequest_ByUuidJsonAdapter(moshi: Moshi) : JsonAdapter<GalleNexRequest.ByUuid>() {
  /**
   * Matches on the JSON name "id", not on the property name uuid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun fromJson(reader: JsonReader): GalleNexRequest.ByUuid {
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "id", reader)
        -1 -> { reader.skipName() ; reader.skipValue() }
      }
    }
    reader.endObject()
    // The object is already closed here, so missingProperty covers only an "id" that never
    // appeared.
    return GalleNexRequest.ByUuid(uuid = uuid ?: throw Util.missingProperty("uuid", "id", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GalleNexRequest.ByUuid?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes "id", matching the name fromJson reads, so output reads back unchanged.
    writer.name("id")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GalleNexRequest.ByUuid)"

}
