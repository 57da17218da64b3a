/*
 * Reads and writes the InfraSet connection of AllInfraCategoriesQuery, which holds an optional
 * totalCount and a list of edges; each edge is handed to ConnectionNodeAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.AllInfraCategoriesQuery.Edge1
import app.graphql.queries.AllInfraCategoriesQuery.InfraSet

object ConnectionAdapter : Adapter<InfraSet> {
    private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfraSet {
        var _totalCount: Int? = null
        var _edges: List<Edge1?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // edges has no outer nullable(), so the array itself must be present and non-null,
                // while individual entries may be null.
                1 -> _edges = ConnectionNodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The cast turns the nullable local into the non-null list the model expects. If "edges"
        // never appeared, _edges is still null and the cast throws instead of building InfraSet.
        @Suppress("UNCHECKED_CAST")
        return InfraSet(
            totalCount = _totalCount,
            edges = _edges as List<Edge1?>
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfraSet) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name("edges")
        ConnectionNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
