/*
 * Converts FlatsCountV2Query.FlatsFacetsResult to and from two fields: count, a nullable integer,
 * and facets, an untyped value kept as whatever NullableAnyAdapter reads.
 * AllGlobalFlatsFacetsAdapter calls it through obj(), so this adapter handles only the fields
 * inside an object that is already open.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.FlatsCountV2Query

object FacetsCountAdapter : Adapter<FlatsCountV2Query.FlatsFacetsResult> {
    private val RESPONSE_NAMES = listOf("count", "facets")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FlatsCountV2Query.FlatsFacetsResult {
        var count: Int? = null
        var facets: Any? = null
        // Keys are matched by their index, so their order does not matter. A repeated key keeps
        // its last value, and an absent one stays null.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> facets = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FlatsCountV2Query.FlatsFacetsResult(
            count = count,
            facets = facets
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FlatsCountV2Query.FlatsFacetsResult
    ) {
        writer.name("count")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name("facets")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.facets)
    }
}
