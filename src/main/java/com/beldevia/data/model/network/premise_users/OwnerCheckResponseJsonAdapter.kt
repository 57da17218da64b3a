/*
 * Reads and writes OwnerCheckResponse as a JSON object with one is_owner key. The boolean itself
 * is handed to an adapter obtained from Moshi. fromJson accepts extra keys and builds the object
 * only once is_owner has been seen with a non-null value.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OwnerCheckResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OwnerCheckResponse>() {
  /**
   * selectName returns index 0 of these options for is_owner, matching the branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_owner")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOwner")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OwnerCheckResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): OwnerCheckResponse {
    reader.beginObject()
    var isOwner: Boolean? = null
    while (reader.hasNext()) {
      // A repeated is_owner key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
              "is_owner", reader)
        }
      }
    }
    reader.endObject()
    return OwnerCheckResponse(
      isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OwnerCheckResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_owner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.endObject()
  }
}
