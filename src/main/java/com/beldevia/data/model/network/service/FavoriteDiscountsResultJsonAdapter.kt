/*
 * Converts between JSON objects and FavoriteDiscountsResult through Moshi. fromJson matches each
 * key against options, hands the value to the adapter for that field and builds the result once
 * the object closes. toJson writes the three keys in a fixed order through the same adapters. The
 * delegate adapters are resolved from the Moshi instance once, in the constructor, and reused on
 * every call. Keys "results" and "count" are required and non-null, while "next" may be absent or
 * null.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON-адаптер ответа со списком избранных скидок.
 */
class FavoriteDiscountsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteDiscountsResult>() {

  /**
   * The order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so the list
   * and the when branches must change together.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("results", "next", "count")
  private val listOfDiscountNtAdapter: JsonAdapter<List<DiscountNt>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, DiscountNt::class.java),
    emptySet(), "results")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "next")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  /**
   * 45 is the exact length of the resulting text: 21 characters for the prefix, 23 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("FavoriteDiscountsResult").append(')')
  }

  override fun fromJson(reader: JsonReader): FavoriteDiscountsResult {
    var results: List<DiscountNt>? = null
    var nextPart: String? = null
    var countPart: Int? = null
    reader.beginObject()
    // Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfDiscountNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        1 -> nextPart = nullableStringAdapter.fromJson(reader)
        2 -> countPart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null for results or count already failed with unexpectedNull. A key that
    // never appeared fails here with missingProperty, so {"results": []} alone fails on count.
    return FavoriteDiscountsResult(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        next = nextPart,
        count = countPart ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteDiscountsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfDiscountNtAdapter.toJson(writer, value_.results)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
