/*
 * Converts MenuSettingsNt to and from a JSON object. fromJson matches each key against a fixed
 * name table and reads its value with one shared boolean adapter into a nullable local. It skips
 * unknown keys and builds the object only after the closing brace, once all eight fields are
 * known. toJson writes the same eight keys in a fixed order, so its output reads back through
 * fromJson.
 */
package com.beldevia.data.model.network.menu

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MenuSettingsNtJsonAdapter(moshi: Moshi) : JsonAdapter<MenuSettingsNt>() {
  /**
   * The index order here is the contract for the when branches below, so "camera_intercom" is
   * index 7 and fills videoDevices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("home", "requests", "payments",
      "news", "smart_home", "camera", "intercom", "camera_intercom")

  /**
   * This one boolean adapter serves all eight fields, not only home.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "home")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MenuSettingsNt" + ")"

  override fun fromJson(reader: JsonReader): MenuSettingsNt {
    // Each local stays null until its key is seen, which is how an absent key is detected after
    // the loop.
    var home: Boolean? = null
    var requests: Boolean? = null
    var payments: Boolean? = null
    var news: Boolean? = null
    var smartHome: Boolean? = null
    var camera: Boolean? = null
    var intercom: Boolean? = null
    var videoDevices: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names outside options. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for any field fails instead of defaulting to false.
        0 -> home = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "home", "home", reader)
        1 -> requests = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requests", "requests", reader)
        2 -> payments = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "payments", "payments", reader)
        3 -> news = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "news", "news", reader)
        4 -> smartHome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "smartHome", "smart_home", reader)
        5 -> camera = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "camera", "camera", reader)
        6 -> intercom = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "intercom", "intercom", reader)
        7 -> videoDevices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "videoDevices", "camera_intercom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so an extra
          // key such as "x": [1,2] is tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in constructor order, so an object lacking both news and camera reports
    // news as missing.
    return MenuSettingsNt(
        home = home ?: throw Util.missingProperty("home", "home", reader),
        requests = requests ?: throw Util.missingProperty("requests", "requests", reader),
        payments = payments ?: throw Util.missingProperty("payments", "payments", reader),
        news = news ?: throw Util.missingProperty("news", "news", reader),
        smartHome = smartHome ?: throw Util.missingProperty("smartHome", "smart_home", reader),
        camera = camera ?: throw Util.missingProperty("camera", "camera", reader),
        intercom = intercom ?: throw Util.missingProperty("intercom", "intercom", reader),
        videoDevices = videoDevices ?: throw Util.missingProperty("videoDevices", "camera_intercom",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuSettingsNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the same JSON names fromJson expects, including smart_home and
    // camera_intercom for the renamed properties.
    writer.beginObject()
    writer.name("home")
    booleanAdapter.toJson(writer, value_.home)
    writer.name("requests")
    booleanAdapter.toJson(writer, value_.requests)
    writer.name("payments")
    booleanAdapter.toJson(writer, value_.payments)
    writer.name("news")
    booleanAdapter.toJson(writer, value_.news)
    writer.name("smart_home")
    booleanAdapter.toJson(writer, value_.smartHome)
    writer.name("camera")
    booleanAdapter.toJson(writer, value_.camera)
    writer.name("intercom")
    booleanAdapter.toJson(writer, value_.intercom)
    writer.name("camera_intercom")
    booleanAdapter.toJson(writer, value_.videoDevices)
    writer.endObject()
  }
}
