/*
 * Converts SmartDevicesInfoNt to and from a JSON object with one field, data. fromJson walks the
 * object's names, hands the data value to a list adapter obtained from the Moshi instance at
 * construction, and skips every other name. toJson writes the data field back, including when it
 * is null. Both methods expect a non-null value at the outer level.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SmartDevicesInfoNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SmartDevicesInfoNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfSmartDeviceNtAdapter: JsonAdapter<List<SmartDeviceNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SmartDeviceNt::class.java), emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value: SmartDevicesInfoNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableListOfSmartDeviceNtAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SmartDevicesInfoNt {
    var data: List<SmartDeviceNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only name in options, so it always means data. If the data key is absent,
        // data stays null. If it repeats, the later value overwrites the earlier one.
        0 -> data = nullableListOfSmartDeviceNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmartDevicesInfoNt(
        data = data
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SmartDevicesInfoNt").append(')') }
}
