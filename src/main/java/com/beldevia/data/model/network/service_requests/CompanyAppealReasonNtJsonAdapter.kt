/*
 * Converts CompanyAppealReasonNt to and from a JSON object whose keys "id", "reason" and "image"
 * match the property names. Every field is required. fromJson rejects a JSON null as soon as it is
 * read and rejects an absent key once the object closes, so a returned instance is always fully
 * filled. One String adapter serves both id and reason, and a non-null ImageNt adapter handles the
 * nested image.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CompanyAppealReasonNtJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyAppealReasonNt>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "reason", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompanyAppealReasonNt").append(')') }

  public override fun fromJson(reader: JsonReader): CompanyAppealReasonNt {
    var id: String? = null
    var reason: String? = null
    var image: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null is caught per key while reading, so the error carries the reader's current path
        // at the offending value instead of failing later in the constructor.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        2 -> image = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both id and reason are absent, the reported error
    // names id.
    return CompanyAppealReasonNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompanyAppealReasonNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order is always id, reason, image, whatever order the keys arrived in when read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("image")
    imageNtAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
