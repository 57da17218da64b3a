/*
 * Converts SmartDevicesResponseWithoutDataNt to and from a JSON object with two required fields,
 * error and message. It uses the same read loop as the generic response adapter but has no data
 * slot. Any data key in the input therefore falls to the unknown-name branch and is skipped.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartDevicesResponseWithoutDataNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SmartDevicesResponseWithoutDataNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toJson(writer: JsonWriter, value: SmartDevicesResponseWithoutDataNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("error")
    intAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SmartDevicesResponseWithoutDataNt {
    // error and message start as null so that, after the loop, an absent key is reported with
    // missingProperty instead of taking a default.
    var error: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("error", "error", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("message", "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so extra
          // fields such as data do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmartDevicesResponseWithoutDataNt(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SmartDevicesResponseWithoutDataNt").append(')') }
}
