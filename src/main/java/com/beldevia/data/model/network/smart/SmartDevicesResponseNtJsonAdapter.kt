/*
 * Converts SmartDevicesResponseNt<T> to and from JSON with the fields error, message and data. The
 * adapter for data is built from the one Type passed in types, so the caller supplies the concrete
 * payload type, such as SmartDevicesNt. error and message must be present and non-null. data is
 * read as nullable and passed through unchecked, so a missing or null data yields a null payload
 * even when T is non-null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class SmartDevicesResponseNtJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<SmartDevicesResponseNt<T>>() {
  init {
    // Exactly one type argument is needed, because the adapter for data is built from types[0]. A
    // mismatch fails while the adapter is being constructed.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" 
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value: SmartDevicesResponseNt<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("error")
    intAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): SmartDevicesResponseNt<T> {
    var error: Int? = null
    var message: String? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("error", "error", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("message", "message", reader)
        }
        2 -> {
          // There is no null check here, so a JSON null for data is accepted and stored.
          data = nullableTNullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The unchecked cast of data to T verifies nothing at runtime, so an absent data key produces
    // an instance whose data is null.
    return SmartDevicesResponseNt(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data as T
    )
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SmartDevicesResponseNt").append(')') }
}
