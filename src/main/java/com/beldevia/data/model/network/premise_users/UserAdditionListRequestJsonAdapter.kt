/*
 * Serializes UserAdditionListRequest to a JSON object with owner_id and premise_id and parses it
 * back. One string adapter from Moshi handles both fields, since both are non-null strings.
 * Parsing tolerates any key order and extra keys. Any null value or absent key throws an error
 * that names both the Kotlin property and the JSON key.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserAdditionListRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAdditionListRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("owner_id", "premise_id")

  /**
   * This single adapter is reused for premiseId below, not only for ownerId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ownerId")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserAdditionListRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): UserAdditionListRequest {
    reader.beginObject()
    var ownerId: String? = null
    var premiseId: String? = null
    while (reader.hasNext()) {
      // For input {"premise_id":"p1","owner_id":"o1","x":1}, selectName yields 1, then 0, then -1,
      // and x is skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
              "owner_id", reader)
        }
        1 -> {
          premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
              "premise_id", reader)
        }
      }
    }
    reader.endObject()
    // Input {"owner_id":"o1"} reaches here with premiseId still null and throws a missing-property
    // error for premise_id.
    return UserAdditionListRequest(
      ownerId = ownerId ?: throw Util.missingProperty("ownerId", "owner_id", reader),
      premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserAdditionListRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner_id")
    stringAdapter.toJson(writer, value_.ownerId)
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.endObject()
  }
}
