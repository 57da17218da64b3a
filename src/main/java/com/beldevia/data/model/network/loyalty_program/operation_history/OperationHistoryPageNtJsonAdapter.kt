/*
 * Reads and writes one page of operation history as a JSON object with count, next, previous and
 * results. results is a list of OperationNt, decoded by whatever adapter Moshi provides for that
 * element type. count and results are required and non-null, while next and previous may be null
 * or absent. fromJson collects keys in any order and skips unknown ones, then builds the page.
 * toJson writes the four names in a fixed order.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@kotlin.OptIn(ExperimentalStdlibApi::class)
class OperationHistoryPageNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OperationHistoryPageNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
      "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * One adapter serves both next and previous, so changing its type or qualifiers changes both
   * fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  private val listOfOperationNtAdapter: JsonAdapter<List<OperationNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OperationNt::class.java),
      emptySet(), "results")

  /**
   * The capacity of 44 is the exact length of the text: 21 for the prefix, 22 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OperationHistoryPageNt").append(')') }

  override fun fromJson(reader: JsonReader): OperationHistoryPageNt {
    var count: Int? = null
    var next: String? = null
    var previous: String? = null
    var results: List<OperationNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        // Both an explicit null and a missing key leave next as null without an error, unlike
        // count and results.
        1 -> next = nullableStringAdapter.fromJson(reader)
        2 -> previous = nullableStringAdapter.fromJson(reader)
        3 -> results = listOfOperationNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OperationHistoryPageNt(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        next = next,
        previous = previous,
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OperationHistoryPageNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("results")
    listOfOperationNtAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
