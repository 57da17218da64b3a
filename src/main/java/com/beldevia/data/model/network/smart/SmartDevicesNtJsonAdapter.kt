/*
 * Converts SmartDevicesNt to and from a JSON object whose single required field, devices, holds a
 * list of SmartDevicesInfoNt objects. Each element is read through the list adapter that Moshi
 * resolves at construction, and that adapter in turn uses the SmartDevicesInfoNt element adapter.
 * Unlike data in SmartDevicesInfoNt, devices may be neither null nor absent.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SmartDevicesNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SmartDevicesNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  private val listOfSmartDevicesInfoNtAdapter: JsonAdapter<List<SmartDevicesInfoNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SmartDevicesInfoNt::class.java),
      emptySet(), "devices")

  public override fun toJson(writer: JsonWriter, value: SmartDevicesNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("devices")
    listOfSmartDevicesInfoNtAdapter.toJson(writer, value.devices)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SmartDevicesNt {
    // Stays null until the devices key is read, so the check after the loop can tell when the
    // field is missing.
    var devices: List<SmartDevicesInfoNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for devices fails at once with unexpectedNull instead of being stored.
          devices = listOfSmartDevicesInfoNtAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("devices", "devices", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmartDevicesNt(
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
    )
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SmartDevicesNt").append(')') }
}
