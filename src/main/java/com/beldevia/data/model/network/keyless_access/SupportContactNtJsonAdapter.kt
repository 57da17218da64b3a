/*
 * Converts SupportContactNt to and from a JSON object with the keys displayName, email and
 * phoneNumber, all read and written through one shared String adapter from the Moshi instance.
 * Reading accepts any key order and skips unknown keys, but it throws if any of the three is null
 * or absent.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportContactNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SupportContactNt>() {
  /**
   * Indices 0 to 2 here must match the when branches in fromJson; for example, "email" is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "email",
      "phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun toJson(writer: JsonWriter, value_: SupportContactNt?) {
    if (value_ == null) {
      // A null input throws; wrap the adapter with nullSafe() to write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SupportContactNt {
    var displayName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key holding JSON null fails here at once, naming the field and the reader path.
        0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, even a nested object or array, keeps the reader on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing checks run in argument order, so an empty object {} reports displayName first.
    return SupportContactNt(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    )
  }

  /**
   * A capacity of 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for
   * "SupportContactNt" and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SupportContactNt").append(')') }
}
