/*
 * Root adapter for LotPriceQuery data: it reads and writes the single result field and hands its
 * contents to PriceAdapter through obj().nullable(). A missing or null result gives Data with
 * result = null, and toJson still writes "result", as null.
 */
package app.graphql.adapter

import app.graphql.queries.LotPriceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultAdapter : Adapter<LotPriceQuery.Data> {
    private val responseNames = listOf<String>(
        "result",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                LotPriceQuery.Data {
        var result: LotPriceQuery.Result? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() handles the nested braces, so PriceAdapter sees only finalPrice and
                // finalOriginalPrice.
                0 -> result = PriceAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return LotPriceQuery.Data(
            result = result
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LotPriceQuery.Data
    ) {
        writer.name("result")
        PriceAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.result)
    }
}
