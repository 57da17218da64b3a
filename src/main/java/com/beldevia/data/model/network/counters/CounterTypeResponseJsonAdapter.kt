/*
 * Reads and writes CounterTypeResponse JSON with Moshi. It uses an int adapter for id, a string
 * adapter for name and the enum adapter for code. Keys may arrive in any order; known ones are
 * stored in nullable locals and unknown ones are skipped with their values. The object is built
 * after endObject, and fromJson throws if id, name or code is missing or null. toJson writes id,
 * name and code in that order.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CounterTypeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CounterTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val counterTypeCodeResponseAdapter: JsonAdapter<CounterTypeCodeResponse> =
      moshi.adapter(CounterTypeCodeResponse::class.java, emptySet(), "code")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CounterTypeResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CounterTypeResponse {
    var id: Int? = null
    var name: String? = null
    var code: CounterTypeCodeResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id must be a whole number that fits an Int: 3 passes, while 3.5 fails.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          code = counterTypeCodeResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CounterTypeResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CounterTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    counterTypeCodeResponseAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
