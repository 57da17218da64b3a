/*
 * Converts AcceptanceDetailsNt to and from a JSON object with six keys. Reading walks the object
 * once, matches each name against a fixed option list and stores the value in a nullable local.
 * After the object closes, the three required fields are checked and the instance is built.
 * Writing emits all six keys in a fixed order, including JSON nulls for empty optional fields.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.VideoNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptanceDetailsNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptanceDetailsNt>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "image", "video", "info_title", "info_text")

  /**
   * This one adapter is shared by id, info_title and info_text, so non-null reads and writes of
   * all three pass through it.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
      moshi.adapter<ImageNt?>(ImageNt::class.java, emptySet(), "image")

  private val nullableVideoNtAdapter: JsonAdapter<VideoNt?> =
      moshi.adapter<VideoNt?>(VideoNt::class.java, emptySet(), "video")

  /**
   * The capacity of 41 is the 21-character prefix, the 19-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AcceptanceDetailsNt").append(')')
  }

  override fun fromJson(reader: JsonReader): AcceptanceDetailsNt {
    var id: String? = null
    var name: String? = null
    var image: ImageNt? = null
    var video: VideoNt? = null
    var infoTitle: String? = null
    var infoText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index follows the order of options: 0 is id, 1 is name, 2 is image, 3 is
      // video, 4 is info_title and 5 is info_text.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // Optional fields accept a JSON null, and they stay null when their key is missing.
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          image = nullableImageNtAdapter.fromJson(reader)
        }
        3 -> {
          video = nullableVideoNtAdapter.fromJson(reader)
        }
        4 -> {
          infoTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoTitle", "info_title", reader)
        }
        5 -> {
          infoText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoText", "info_text", reader)
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here, and the error names both the Kotlin property
    // and the JSON key, for example infoTitle and info_title.
    return AcceptanceDetailsNt(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name,
      image = image,
      video = video,
      infoTitle = infoTitle ?: throw Util.missingProperty("infoTitle", "info_title", reader),
      infoText = infoText ?: throw Util.missingProperty("infoText", "info_text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AcceptanceDetailsNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    // Null optional values are still written, so the output always carries all six keys.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.name("video")
    nullableVideoNtAdapter.toJson(writer, value.video)
    writer.name("info_title")
    stringAdapter.toJson(writer, value.infoTitle)
    writer.name("info_text")
    stringAdapter.toJson(writer, value.infoText)
    writer.endObject()
  }
}
