/*
 * Maps the similarFlats object of SimilarFlatsQuery, which holds one edges array, to and from
 * SimilarFlatsQuery.SimilarFlats, and leaves each edge to CursorNodeEdgeAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.SimilarFlatsQuery

object EdgesAdapter : Adapter<SimilarFlatsQuery.SimilarFlats> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimilarFlatsQuery.SimilarFlats {
        var edges: List<SimilarFlatsQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Array items may each be null or an object: [null, {...}] gives a two-item list
                // whose first entry is null.
                0 -> edges = CursorNodeEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list itself is required. A response without edges throws at the !!, while an empty
        // array gives an empty list.
        return SimilarFlatsQuery.SimilarFlats(edges = edges!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SimilarFlatsQuery.SimilarFlats
    ) {
        writer.name("edges")
        CursorNodeEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
