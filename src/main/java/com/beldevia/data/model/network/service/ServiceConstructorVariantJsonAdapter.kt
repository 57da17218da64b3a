/*
 * Converts ServiceConstructorVariant to and from JSON in the same way as the constructor adapter.
 * Keys are matched by their index in the options table, id and title must be present and non-null,
 * image may be absent or null, and unknown keys are skipped.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceConstructorVariantJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceConstructorVariant>() {
  /**
   * Indexes 0, 1 and 2 here must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  /**
   * 47 is the exact length: 21 characters for the prefix, 25 for the class name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ServiceConstructorVariant").append(')') }

  override fun fromJson(reader: JsonReader): ServiceConstructorVariant {
    var id: String? = null
    var title: String? = null
    var image: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> image = nullableImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with only id and title yields a variant with a null image. An object without title
    // throws a missing-property error instead.
    return ServiceConstructorVariant(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image,
    )
  }

  /**
   * Writes all three keys in a fixed order. A null image is handed to the nullable delegate rather
   * than being left out here.
   */
  override fun toJson(writer: JsonWriter, value: ServiceConstructorVariant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
