/*
 * Converts PointCSI to and from JSON. rating goes through Moshi's enum handling of NtRatingType,
 * and the nested image and csi_poll objects go to the adapters Moshi supplies for ImageCSI and
 * PollCSI. fromJson collects the five keys in any order and skips unknown ones. After the object
 * ends it demands id, name, rating and csi_poll, while image alone may be missing or null. toJson
 * writes all five keys in a fixed order.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PointCSIJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PointCSI>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "rating",
      "image",
      "csi_poll"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val ntRatingTypeAdapter: JsonAdapter<NtRatingType> =
      moshi.adapter(NtRatingType::class.java, emptySet(), "rating")

  private val nullableImageCSIAdapter: JsonAdapter<ImageCSI?> =
      moshi.adapter(ImageCSI::class.java, emptySet(), "image")

  private val pollCSIAdapter: JsonAdapter<PollCSI> = moshi.adapter(PollCSI::class.java, emptySet(),
      "pollCSI")

  /**
   * 30 is the length of "GeneratedJsonAdapter(PointCSI)": 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("PointCSI").append(')') }

  override fun fromJson(reader: JsonReader): PointCSI {
    var id: String? = null
    var name: String? = null
    var rating: NtRatingType? = null
    var image: ImageCSI? = null
    var pollCSI: PollCSI? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> rating = ntRatingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
        3 -> image = nullableImageCSIAdapter.fromJson(reader)
        // pollCSIAdapter parses the whole nested object, so an exception from a malformed csi_poll
        // also ends the outer parse.
        4 -> pollCSI = pollCSIAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollCSI", "csi_poll", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing required keys surface after this point. For example,
    // {"id":"1","name":"n","rating":"positive"} throws missingProperty for pollCSI.
    reader.endObject()
    return PointCSI(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
      image = image,
      pollCSI = pollCSI ?: throw Util.missingProperty("pollCSI", "csi_poll", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PointCSI?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("rating")
    ntRatingTypeAdapter.toJson(writer, value.rating)
    writer.name("image")
    nullableImageCSIAdapter.toJson(writer, value.image)
    writer.name("csi_poll")
    pollCSIAdapter.toJson(writer, value.pollCSI)
    writer.endObject()
  }
}
