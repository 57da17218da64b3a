/*
 * Reads and writes RegistrationResponseNt as a JSON object with the single ticket_id key, using a
 * String adapter from the given Moshi.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationResponseNtJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResponseNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticket_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tickId")

  @Suppress("NestedBlockDepth")
  override fun fromJson(reader: JsonReader): RegistrationResponseNt {
    reader.beginObject()
    var tickId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A ticket_id of JSON null fails here, whereas a missing key fails only once the object is
        // closed; a repeated key keeps the last value.
        0 -> tickId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickId", "ticket_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys and their values are skipped, so unknown fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegistrationResponseNt(
      tickId = tickId ?: throw Util.missingProperty("tickId", "ticket_id", reader),
    )
  }

  @Suppress("NestedBlockDepth")
  override fun toJson(writer: JsonWriter, value: RegistrationResponseNt?) {
    if (value == null) {
      // A null response cannot be written directly and must go through the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket_id")
    stringAdapter.toJson(writer, value.tickId)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegistrationResponseNt").append(')')
    }
}
