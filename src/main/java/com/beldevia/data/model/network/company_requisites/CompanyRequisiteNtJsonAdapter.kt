/*
 * Converts CompanyRequisiteNt to and from a JSON object whose keys title and value are required
 * strings, and ignores any other keys. While parsing, the local value_ holds the value field. Its
 * error messages name it value__ and give the JSON key value.
 */
package com.beldevia.data.model.network.company_requisites

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CompanyRequisiteNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyRequisiteNt>() {
  /**
   * Position 0 maps to title and position 1 to value in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): CompanyRequisiteNt {
    var title: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // A JSON null throws at once, while a missing key throws only after the object is closed.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    return CompanyRequisiteNt(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyRequisiteNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(CompanyRequisiteNt). The 40 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CompanyRequisiteNt")
      append(')')
  }
}
