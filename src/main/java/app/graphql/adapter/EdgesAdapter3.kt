/*
 * Reads and writes the allNews object of the promos response, which holds only a list of edges
 * parsed by CursorNodeAdapter. Each array element goes through obj().nullable(), so an element may
 * be null or an object, while the array itself must be present.
 */
package app.graphql.adapter

import app.graphql.queries.PromosQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter3 : Adapter<PromosQuery.AllNews> {
    private val responseNames = listOf<String>(
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PromosQuery.AllNews {
        var edges: List<PromosQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> edges =
                    CursorNodeAdapter.obj().nullable().list().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // If "edges" never appears, edges!! throws NullPointerException; an empty JSON array gives
        // an empty list.
        return PromosQuery.AllNews(
            edges = edges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromosQuery.AllNews
    ) {
        writer.name("edges")
        CursorNodeAdapter.obj().nullable().list().toJson(writer,
            customScalarAdapters, value.edges)
    }
}
