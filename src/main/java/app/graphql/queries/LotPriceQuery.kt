/*
 * Defines the LotPrice operation, which asks the server for a flat's final price given optional
 * toggles, a byDev flag, price overrides and discounts. FlatInputAdapter writes the constructor
 * values as variables, and ResultAdapter reads the aliased result object into Data.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.FlatInputAdapter
import app.graphql.adapter.ResultAdapter

data class LotPriceQuery(
    val flatId: String,
    val toggles: Optional<List<String?>?>,
    val byDev: Optional<Boolean?>,
    val prices: Optional<List<Double?>?>,
    val discounts: Optional<String?>
) : Query<LotPriceQuery.Data> {
    override fun id(): String =
        "6205b6dcbea6184b06f1f508eb9b65259ad321544ef9ece8b0e773f1306a73f7"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "LotPrice"

    override fun document(): String =
        LotPriceDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FlatInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ResultAdapter.obj()

    companion object LotPriceDocument {
        fun document(
        ): String = "query LotPrice(${'$'}flatId: ID!, ${'$'}toggles: [String], ${'$'}byDev: Boolean, ${'$'}prices: [Float], ${'$'}discounts: String) { result: finalPriceToggles(id: ${'$'}flatId, toggles: ${'$'}toggles, byDev: ${'$'}byDev, prices: ${'$'}prices, discounts: ${'$'}discounts) { finalPrice finalOriginalPrice } }"
    }

    data class Data(
        val result: Result?
    ) : Query.Data

    data class Result(
        val finalPrice: Int?,
        val finalOriginalPrice: Int?
    )
}
