/*
 * Converts CounterNameResponse to and from a JSON object with the keys id and name. The two
 * delegate adapters are fetched from Moshi once, in the constructor, and both directions use them.
 * Writing follows a fixed key order. Reading accepts the keys in any order, skips unknown keys,
 * and fails if either value is null or absent.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CounterNameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CounterNameResponse>() {
  /**
   * selectName returns 0 for id, 1 for name and -1 for any other key, so the order of this list
   * must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  public override fun toJson(writer: JsonWriter, value_: CounterNameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CounterNameResponse {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, so the last occurrence wins.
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
    return CounterNameResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * 41 is the exact length of the result: 21 characters for the prefix, 19 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CounterNameResponse").append(')')
  }
}
