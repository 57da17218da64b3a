/*
 * Converts TariffNt to and from a JSON object with the keys rate and unit, delegating to Moshi's
 * primitive float adapter and to the TariffUnitNt adapter. Reading stores each known key in a
 * nullable local, skips unknown keys, and builds TariffNt only after the object closes. An absent
 * key therefore fails as missingProperty, while an explicit JSON null fails as unexpectedNull.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TariffNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffNt>() {
  /**
   * selectName returns a matched key's position in this list, so rate is 0 and unit is 1 in
   * fromJson, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "unit")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "rate")

  private val tariffUnitNtAdapter: JsonAdapter<TariffUnitNt> =
      moshi.adapter(TariffUnitNt::class.java, emptySet(), "unit")

  override fun toJson(writer: JsonWriter, value_: TariffNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    floatAdapter.toJson(writer, value_.rate)
    writer.name("unit")
    tariffUnitNtAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TariffNt {
    var rate: Float? = null
    var unit: TariffUnitNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate",
            "rate", reader)
        1 -> unit = tariffUnitNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
            "unit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrote the earlier one before this point.
    return TariffNt(
        rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TariffNt").append(')') }
}
