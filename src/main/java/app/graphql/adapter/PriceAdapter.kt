/*
 * Converts the price result of LotPriceQuery, finalPrice and finalOriginalPrice, between JSON and
 * LotPriceQuery.Result. Both are nullable Ints, so any of them may be missing or null and the
 * object still parses, while toJson writes both names every time, with null for an empty field.
 * ResultAdapter calls it through obj().nullable().
 */
package app.graphql.adapter

import app.graphql.queries.LotPriceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceAdapter : Adapter<LotPriceQuery.Result> {
    private val responseNames = listOf<String>(
        "finalPrice",
        "finalOriginalPrice",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LotPriceQuery.Result {
        var finalPrice: Int? = null
        var finalOriginalPrice: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // NullableIntAdapter reads JSON null as null, and a repeated name keeps the last
                // value read.
                0 -> finalPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> finalOriginalPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For an empty object {} the result is Result(finalPrice = null, finalOriginalPrice =
        // null).
        return LotPriceQuery.Result(
            finalPrice = finalPrice,
            finalOriginalPrice = finalOriginalPrice
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LotPriceQuery.Result
    ) {
        writer.name("finalPrice")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.finalPrice)
        writer.name("finalOriginalPrice")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.finalOriginalPrice)
    }
}
