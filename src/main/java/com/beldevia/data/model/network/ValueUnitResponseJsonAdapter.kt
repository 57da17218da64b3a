/*
 * Moshi adapter for ValueUnitResponse. fromJson reads the object's keys, stores id and name in
 * nullable locals and skips anything else. After the object closes, it throws if either local is
 * still null. toJson writes id, then name.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValueUnitResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ValueUnitResponse>() {
    private  val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "id"
    )
    private  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): ValueUnitResponse? {
      var id: Int? = null
      var name: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // No continue follows, and none is needed, because the when is the last statement in
            // the loop body.
            reader.skipName()
            reader.skipValue()
          }
          // A later duplicate id or name replaces the earlier value, while a null value throws
          // immediately.
          0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader
          )
          1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader
          )
        }
      }
      reader.endObject()
      // Absent keys are reported only here. For example, {"name":"kg"} fails with missingProperty
      // for id.
      return ValueUnitResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value_: ValueUnitResponse?) {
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

    /**
     * 39 = 21 prefix characters + 17 for ValueUnitResponse + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ValueUnitResponse").append(')') }

}
