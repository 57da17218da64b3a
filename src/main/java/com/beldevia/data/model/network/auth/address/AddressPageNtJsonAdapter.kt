/*
 * Converts the generic AddressPageNt<T> to and from JSON using Moshi. The single type argument
 * supplied at construction decides how each element of results is read and written. count, next
 * and previous are optional. results must be present and non-null, and unknown keys are skipped.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class AddressPageNtJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<AddressPageNt<T>>() {
  /**
   * This check runs before the property initializers below, so a wrong type count fails here
   * instead of when types[0] is read.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of(
    "count",
    "next",
    "previous",
    "results",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  /**
   * For example, types[0] = AddressProjectNt gives an adapter for List<AddressProjectNt>.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), emptySet(), "results")

  /**
   * 35 is 21 for the prefix, 13 for "AddressPageNt" and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AddressPageNt").append(')')
    }

  override fun toJson(writer: JsonWriter, value: AddressPageNt<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    // With the writer's default serializeNulls off, a null count, next or previous drops its key
    // from the output.
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value.previous)
    writer.name("results")
    listOfTNullableAnyAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AddressPageNt<T> {
    var count: Int? = null
    var next: String? = null
    var previous: String? = null
    var results: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // count, next and previous stay null when they are absent or given as JSON null.
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> next = nullableStringAdapter.fromJson(reader)
        2 -> previous = nullableStringAdapter.fromJson(reader)
        // An explicit null for results throws here; an absent results throws at construction
        // below.
        3 -> results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressPageNt<T>(
        count = count,
        next = next,
        previous = previous,
        results = results ?: throw missingProperty("results", "results", reader),
    )
  }
}
