/*
 * Reads and writes one Edge of LotPresetsQuery, which wraps an optional node whose fields are
 * handled by MenuItemAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LotPresetsQuery.Edge
import app.graphql.queries.LotPresetsQuery.Node

object NodeWrapperAdapter3 : Adapter<Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var _node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing node key and a JSON null both give an Edge whose node is null.
                0 -> _node = MenuItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = _node
        )
    }

    /**
     * The node key is written unconditionally, so a null node goes out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        MenuItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
