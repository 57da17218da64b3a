/*
 * Reads and writes AllowedFileTypesNt as a JSON object whose single required key, allowed, holds
 * an array. Each array element is parsed by the list adapter, which uses whatever adapter Moshi
 * supplies for AllowedFileTypeNt.
 */
package com.beldevia.data.model.network.files

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AllowedFileTypesNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllowedFileTypesNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allowed")

  /**
   * The element type is kept in the parameterized type so that each array item is decoded as
   * AllowedFileTypeNt.
   */
  private val listOfAllowedFileTypeNtAdapter:
      JsonAdapter<List<AllowedFileTypeNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AllowedFileTypeNt::class.java), emptySet(), "allowed")

  override fun toString(): String = "GeneratedJsonAdapter(${"AllowedFileTypesNt"})"

  override fun fromJson(reader: JsonReader): AllowedFileTypesNt {
    reader.beginObject()

    var allowed: List<AllowedFileTypeNt>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // allowed: null throws, while allowed: [] gives an empty list.
          allowed = listOfAllowedFileTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowed",
              "allowed", reader)
        }
      }
    }
    reader.endObject()
    // An object without allowed, for example {}, fails here.
    return AllowedFileTypesNt(allowed = allowed ?: throw Util.missingProperty("allowed", "allowed",
        reader))
  }

  override fun toJson(writer: JsonWriter, data: AllowedFileTypesNt?) {
    // A null data value throws; wrap the adapter in nullSafe() to write null.
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowed")
    listOfAllowedFileTypeNtAdapter.toJson(writer, data.allowed)
    writer.endObject()
  }
}
