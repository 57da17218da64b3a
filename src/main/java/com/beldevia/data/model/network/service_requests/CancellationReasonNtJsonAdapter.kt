/*
 * Converts CancellationReasonNt to and from a JSON object whose keys "code", "name" and "image"
 * match the property names one to one. Three delegate adapters are obtained from Moshi at
 * construction, and the ImageNt adapter parses the nested image object. fromJson accepts keys in
 * any order and fails only when code is null or absent. toJson writes the three keys in a fixed
 * order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancellationReasonNtJsonAdapter(moshi: Moshi) : JsonAdapter<CancellationReasonNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  /**
   * The capacity 42 is 21 characters for the prefix, 20 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CancellationReasonNt").append(')') }

  public override fun fromJson(reader: JsonReader): CancellationReasonNt {
    var code: String? = null
    var name: String? = null
    var image: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // A JSON null image is kept as null, and a nested object is handed whole to the ImageNt
        // adapter.
        2 -> image = nullableImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":"x"} yields CancellationReasonNt("x", null, null), while {"name":"y"}
    // throws because code is missing.
    return CancellationReasonNt(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name,
        image = image
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CancellationReasonNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
