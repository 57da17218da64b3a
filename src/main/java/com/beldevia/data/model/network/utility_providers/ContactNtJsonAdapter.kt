/*
 * Converts a ContactNt to and from a JSON object with four keys. fromJson walks the object,
 * dispatching each key by its index in options to the matching per-type adapter. It then builds
 * ContactNt, requiring value, detail_type and icon while leaving description optional.
 */
package com.beldevia.data.model.network.utility_providers

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ContactNt].
 */
public class ContactNtJsonAdapter(moshi: Moshi) : JsonAdapter<ContactNt>() {
  /**
   * The key indices 0 to 3 must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "detail_type",
      "description", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val contactTypeNtAdapter: JsonAdapter<ContactTypeNt> =
      moshi.adapter(ContactTypeNt::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java,
      emptySet(), "icon")

  public override fun toJson(writer: JsonWriter, value_: ContactNt?) {
    // Null has to be handled by wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("detail_type")
    contactTypeNtAdapter.toJson(writer, value_.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    imageNtAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ContactNt {
    var value_: String? = null
    var type: ContactTypeNt? = null
    var description: String? = null
    var icon: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // value, detail_type and icon are non-null, so a JSON null for any of them throws
        // unexpectedNull at this point.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> type = contactTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "detail_type", reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> icon = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value are dropped, so fields the server adds do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws missingProperty, while a missing description becomes null. For
    // example, {"value":"1","detail_type":"site","icon":{...}} parses with description null.
    return ContactNt(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        type = type ?: throw Util.missingProperty("type", "detail_type", reader),
        description = description,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  /**
   * The capacity is 21 for the prefix, plus 9 for "ContactNt", plus 1 for ')', giving 31.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ContactNt").append(')') }
}
