/*
 * Converts SignatureKeyNt to and from a JSON object with the keys algorithm, salt and token, all
 * read and written through one String adapter taken from the Moshi instance. Reading accepts any
 * key order and skips unknown keys, but it throws if any of the three is null or absent.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignatureKeyNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignatureKeyNt>() {
  /**
   * Indices 0 to 2 here match the when branches in fromJson, so reordering the names shifts which
   * field each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "salt", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "algorithm")

  override fun toJson(writer: JsonWriter, value_: SignatureKeyNt?) {
    if (value_ == null) {
      // A null input throws; wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("salt")
    stringAdapter.toJson(writer, value_.salt)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SignatureKeyNt {
    var algorithm: String? = null
    var salt: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for a known key fails immediately, before the missing-property check is
        // reached.
        0 -> algorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithm",
            "algorithm", reader)
        1 -> salt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salt", "salt", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject; a duplicated key keeps the last value read.
    return SignatureKeyNt(
        algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
        salt = salt ?: throw Util.missingProperty("salt", "salt", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * A capacity of 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for "SignatureKeyNt"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignatureKeyNt").append(')') }
}
