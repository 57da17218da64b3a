/*
 * Converts TariffUnitNt to and from a one-key JSON object, using Moshi's String adapter for name.
 * fromJson reads the whole object before constructing the result and ignores unknown keys. A
 * missing name raises missingProperty, and a null name raises unexpectedNull.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TariffUnitNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffUnitNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value_: TariffUnitNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TariffUnitNt {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The options list holds one name, so 0 is the only match index and every other key yields
      // -1.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If name appears twice, the later value is kept.
    return TariffUnitNt(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TariffUnitNt").append(')') }
}
