/*
 * Converts one news edge between JSON and NewsQuery.Edge: a required string cursor plus an
 * optional node. The node is delegated to JournalEntryAdapter wrapped in obj() and nullable(). The
 * read loop maps selectName indexes to locals, and writeEdge emits cursor and then node.
 */
package app.graphql.adapter

import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NewsEdgeAdapter : Adapter<NewsQuery.Edge> {
    /**
     * Index 0 is "cursor" and index 1 is "node", matching the when branches below.
     */
    private val RESPONSE_KEYS = listOf("cursor", "node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.Edge {
        var _cursor: String? = null
        var _node: NewsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // StringAdapter is the non-null string adapter, consistent with cursor being
                // required.
                0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _node = JournalEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing cursor makes `_cursor!!` throw NullPointerException. A missing node is allowed
        // and leaves node null.
        return NewsQuery.Edge(
            cursor = _cursor!!,
            node = _node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Edge) {
        writeEdge(writer, customScalarAdapters, value)
    }

    fun writeEdge(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Edge) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        // A null node is written as an explicit JSON null, not omitted.
        JournalEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
