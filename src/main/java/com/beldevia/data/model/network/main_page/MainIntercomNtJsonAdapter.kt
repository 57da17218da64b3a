/*
 * Converts MainIntercomNt to and from a JSON object with six keys, mapping "stream_link" to stream
 * and "is_main_entrance" to isMainEntrance. fromJson stores each value in a nullable local and
 * checks the locals only after endObject, so keys may come in any order and unknown keys are
 * skipped. A required field fails in one of two ways: an explicit JSON null fails at once through
 * Util.unexpectedNull, while an absent key fails at construction through Util.missingProperty.
 * Only image may be absent or null.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MainIntercomNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainIntercomNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "image",
      "stream_link", "is_main_entrance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  /**
   * Uses the primitive Boolean type, unlike the boxed type that a nullable field would need.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMainEntrance")

  public override fun fromJson(reader: JsonReader): MainIntercomNt {
    var id: String? = null
    var name: String? = null
    var title: String? = null
    var image: ImageNt? = null
    var stream: String? = null
    var isMainEntrance: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> image = nullableImageNtAdapter.fromJson(reader)
        // The error names both the Kotlin property and the JSON key, here stream and stream_link,
        // so the message points at the name used on the wire.
        4 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream", "stream_link", reader)
        5 -> isMainEntrance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMainEntrance",
            "is_main_entrance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainIntercomNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image,
        stream = stream ?: throw Util.missingProperty("stream", "stream_link", reader),
        isMainEntrance = isMainEntrance ?: throw Util.missingProperty("isMainEntrance", "is_main_entrance",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MainIntercomNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    // A null image goes through the nullable adapter, and whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.name("stream_link")
    stringAdapter.toJson(writer, value_.stream)
    writer.name("is_main_entrance")
    booleanAdapter.toJson(writer, value_.isMainEntrance)
    writer.endObject()
  }

  /**
   * The capacity of 36 matches the result: 21 prefix characters, 14 for the type name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MainIntercomNt").append(')') }
}
