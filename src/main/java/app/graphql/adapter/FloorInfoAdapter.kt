/*
 * Converts the floor object of a SimilarFlatsQuery node, with an id, a floor number and an
 * optional plan, between JSON and SimilarFlatsQuery.Floor. FlatAdapter2 calls it through
 * obj().nullable(), so this object sees only the fields inside the braces. fromJson collects the
 * three values by key index and builds the Floor at the end; toJson writes them back in the same
 * order.
 */
package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FloorInfoAdapter : Adapter<SimilarFlatsQuery.Floor> {
    private val RESPONSE_NAMES = listOf("id", "number", "plan")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SimilarFlatsQuery.Floor {

        var id: String? = null
        var number: Int? = null
        var plan: Any? = null

        loop@ while (true) {
            // A repeated key keeps its last value, and an index outside 0 to 2 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> plan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id and number are required, so a response without either throws NullPointerException
        // here. plan may be absent or null.
        return SimilarFlatsQuery.Floor(
            id = id!!,
            number = number!!,
            plan = plan,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SimilarFlatsQuery.Floor,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("number")
        IntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("plan")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.plan)
    }
}
