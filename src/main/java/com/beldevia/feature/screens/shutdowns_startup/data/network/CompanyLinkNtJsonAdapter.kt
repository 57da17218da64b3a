/*
 * Converts CompanyLinkNt to and from a JSON object whose only known key is "name", using Moshi's
 * streaming API. Reading leaves name null when the key is absent and discards every other key with
 * its value. Writing always emits the "name" key, and a null object throws rather than being
 * written as null.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyLinkNtJsonAdapter(
    moshi: Moshi
): JsonAdapter<CompanyLinkNt>() {
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CompanyLinkNt").append(')') }

  /**
   * selectName returns 0 for "name", the only match fromJson handles besides -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): CompanyLinkNt {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompanyLinkNt(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyLinkNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
