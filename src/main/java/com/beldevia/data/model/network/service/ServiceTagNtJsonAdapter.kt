/*
 * Reads and writes ServiceTagNt as a JSON object with the keys label and code, passing the code
 * through Moshi's adapter for TagTypeNt. Both keys must be present and non-null, and unknown keys
 * are skipped.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceTagNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTagNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val tagTypeNtAdapter: JsonAdapter<TagTypeNt> = moshi.adapter(TagTypeNt::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ServiceTagNt {
    var label: String? = null
    var code: TagTypeNt? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // The TagTypeNt adapter decodes the code string; a JSON null here throws rather than
        // becoming UNKNOWN.
        1 -> code = tagTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader lined up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws only here, after the whole object has been consumed.
    return ServiceTagNt(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceTagNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("code")
    tagTypeNtAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * 34 equals the length of "GeneratedJsonAdapter(ServiceTagNt)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ServiceTagNt").append(')')
  }
}
