/*
 * Converts a ServiceRequestBlockNt.Time to and from a JSON object with the string keys "id",
 * "title" and "value". The time is kept as plain text, and the adapter does not parse or check its
 * format. Writing emits the keys in a fixed order. Reading needs all three keys to be present and
 * non-null.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceRequestBlockNt_TimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.Time>() {
  /**
   * The positions in this list are the indexes matched in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The capacity is 21 + 26 + 1 = 48, the exact length of the result.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.Time").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.Time?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.Time {
    var id: String? = null
    var title: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // As in the TextInput adapter, errors call the property "value__" while the JSON key is
        // "value".
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty string is accepted for any field, because only null and absence are rejected.
    return ServiceRequestBlockNt.Time(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }
}
