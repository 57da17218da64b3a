/*
 * Converts SmartHomeButtonsNt to and from JSON the same way as the menu settings adapter. Keys are
 * matched by index, unknown keys are skipped, and values are gathered in nullable locals. The
 * object is built only when all three are present.
 */
package com.beldevia.data.model.network.menu

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartHomeButtonsNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartHomeButtonsNt>() {
  /**
   * Index 0 is "smart_apartment", which fills the apartment property rather than a key of that
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smart_apartment", "camera",
      "intercom")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "apartment")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SmartHomeButtonsNt" + ")"

  override fun fromJson(reader: JsonReader): SmartHomeButtonsNt {
    var apartment: Boolean? = null
    var camera: Boolean? = null
    var intercom: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and a JSON null is rejected for any of the three.
      when (reader.selectName(options)) {
        0 -> apartment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apartment",
            "smart_apartment", reader)
        1 -> camera = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("camera",
            "camera", reader)
        2 -> intercom = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intercom",
            "intercom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"camera":true,"intercom":false} fails here with smart_apartment reported
    // missing, since apartment is checked first.
    return SmartHomeButtonsNt(
        apartment = apartment ?: throw Util.missingProperty("apartment", "smart_apartment", reader),
        camera = camera ?: throw Util.missingProperty("camera", "camera", reader),
        intercom = intercom ?: throw Util.missingProperty("intercom", "intercom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmartHomeButtonsNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output uses smart_apartment, not apartment, so it parses back through fromJson.
    writer.beginObject()
    writer.name("smart_apartment")
    booleanAdapter.toJson(writer, value_.apartment)
    writer.name("camera")
    booleanAdapter.toJson(writer, value_.camera)
    writer.name("intercom")
    booleanAdapter.toJson(writer, value_.intercom)
    writer.endObject()
  }
}
