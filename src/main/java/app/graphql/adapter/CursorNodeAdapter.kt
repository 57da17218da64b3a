/*
 * Maps one edge of PromosQuery between JSON and PromosQuery.Edge: a required cursor string and an
 * optional node handled by ProjectAdapter8 wrapped as a nullable object. Reading happens inside an
 * object the caller has opened. The when branches accept cursor and node in whichever order
 * selectName reports them, while toJson always emits cursor first.
 */
package app.graphql.adapter

import app.graphql.queries.PromosQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Generated data adapter for the nested Edge (cursor, node)
object CursorNodeAdapter : Adapter<PromosQuery.Edge> {
    private val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromosQuery.Edge {
        var cursor: String? = null
        var node: PromosQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = ProjectAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // cursor is mandatory, so a response without it throws at !!. A missing or null node
        // simply leaves node null and the edge is still built.
        return PromosQuery.Edge(
            cursor = cursor!!,
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromosQuery.Edge
    ) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        // nullable() writes JSON null when value.node is null. Otherwise obj() wraps
        // ProjectAdapter8's fields in braces.
        ProjectAdapter8.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
