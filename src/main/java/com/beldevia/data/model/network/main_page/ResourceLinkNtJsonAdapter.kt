package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ResourceLinkNt as a JSON object with one required string key. Unrecognized keys
 * are skipped, and "name" must be present and non-null.
 */
public class ResourceLinkNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResourceLinkNt>() {
  /**
   * Index 0 here is the only branch that matches; selectName returns -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): ResourceLinkNt {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "name" repeats, the last value wins; an explicit null throws immediately.
        0 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missingProperty check runs only after endObject, so an absent key is detected once the
    // whole object is consumed.
    return ResourceLinkNt(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResourceLinkNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * A capacity of 36 is 21 prefix chars plus 14 for the class name plus 1 for the paren.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResourceLinkNt").append(')')
    }
}
