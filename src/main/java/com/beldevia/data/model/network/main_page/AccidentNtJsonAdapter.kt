/*
 * Reads and writes AccidentNt as a JSON object with two nullable string fields. Neither field is
 * required, so fromJson never throws for a null or missing key, and an empty object gives null for
 * both. Malformed JSON can still fail inside the reader. One nullable string adapter taken from
 * Moshi serves both fields.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class AccidentNtJsonAdapter(moshi: Moshi) : JsonAdapter<AccidentNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("service_id", "phone")

  /**
   * Used for phone as well as serviceId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "serviceId")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AccidentNt").append(')') }

  public override fun fromJson(reader: JsonReader): AccidentNt {
    var serviceId: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made: a JSON null is stored as is, with the same result as a missing
        // key.
        0 -> serviceId = nullableStringAdapter.fromJson(reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key is repeated, the value read last is kept, because each occurrence overwrites the
    // local.
    return AccidentNt(
        serviceId = serviceId,
        phone = phone,
        )
  }

  public override fun toJson(writer: JsonWriter, `value`: AccidentNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service_id")
    nullableStringAdapter.toJson(writer, value.serviceId)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
