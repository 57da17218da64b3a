/*
 * Converts NewsCategoryNt to and from a JSON object whose keys id and name are both required.
 * Reading tells two failures apart: an explicit null throws at once while parsing, but an absent
 * key throws only after the object closes.
 */
package com.beldevia.data.model.network.news

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NewsCategoryNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsCategoryNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * The adapter is obtained for the primitive int type, which matches the non-null Int id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toJson(writer: JsonWriter, value: NewsCategoryNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NewsCategoryNt {
    // These locals are nullable so that a key never seen can be detected after the loop. For
    // example, {"name":"x"} ends with id still null and fails with missingProperty for id.
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsCategoryNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NewsCategoryNt").append(')') }
}
