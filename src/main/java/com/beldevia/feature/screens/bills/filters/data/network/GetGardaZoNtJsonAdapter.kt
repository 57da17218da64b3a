/*
 * Moshi adapter for GetGardaZoNt that hands each field to an adapter Moshi resolves for its type,
 * so the same Moshi instance must be able to serialize TypeNt, PremisesNt and AmountRangeNt when
 * this adapter is constructed. fromJson collects the values by key in any order, skips unknown
 * keys, and throws if any field is null or absent. toJson writes operation_types, premises and
 * amount_range in that order.
 */
package com.beldevia.feature.screens.bills.filters.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GetGardaZoNtJsonAdapter(moshi: Moshi) : JsonAdapter<GetGardaZoNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("operation_types", "premises",
      "amount_range")

  /**
   * Types.newParameterizedType builds List<TypeNt> so Moshi knows the element type of the list.
   */
  private val listOfTypeNtAdapter: JsonAdapter<List<TypeNt>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TypeNt::class.java), emptySet(), "operationTypes")

  private val listOfPremisesNtAdapter: JsonAdapter<List<PremisesNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PremisesNt::class.java),
      emptySet(), "premises")

  private val amountRangeNtAdapter: JsonAdapter<AmountRangeNt> = moshi.adapter(AmountRangeNt::class.java,
      emptySet(), "amountRange")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetGardaZoNt").append(')') }

  public override fun fromJson(reader: JsonReader): GetGardaZoNt {
    var operationTypes: List<TypeNt>? = null
    var premises: List<PremisesNt>? = null
    var amountRange: AmountRangeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only JSON null throws.
        0 -> operationTypes = listOfTypeNtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("operationTypes", "operation_types", reader)
        1 -> premises = listOfPremisesNtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("premises", "premises", reader)
        // Errors raised while decoding the nested object propagate out of this call and abort the
        // whole parse.
        2 -> amountRange = amountRangeNtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amountRange", "amount_range", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"operation_types":[],"premises":[]} leaves amountRange null, so this throws for
    // amount_range.
    return GetGardaZoNt(
        operationTypes = operationTypes ?: throw Util.missingProperty("operationTypes",
            "operation_types", reader),
        premises = premises ?: throw Util.missingProperty("premises", "premises", reader),
        amountRange = amountRange ?: throw Util.missingProperty("amountRange", "amount_range",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetGardaZoNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operation_types")
    listOfTypeNtAdapter.toJson(writer, value_.operationTypes)
    writer.name("premises")
    listOfPremisesNtAdapter.toJson(writer, value_.premises)
    writer.name("amount_range")
    amountRangeNtAdapter.toJson(writer, value_.amountRange)
    writer.endObject()
  }
}
