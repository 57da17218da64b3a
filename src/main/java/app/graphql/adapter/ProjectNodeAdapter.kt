/*
 * Reads and writes one Edge of AllInfraCategoriesQuery. This type is distinct from the Edge1
 * handled by ConnectionNodeAdapter, and its optional node is passed to IconItemAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.AllInfraCategoriesQuery.Edge
import app.graphql.queries.AllInfraCategoriesQuery.Node

object ProjectNodeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var _node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // selectName passes over keys other than node, so the loop ends with node either
                // set or still null.
                0 -> _node = IconItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = _node
        )
    }

    /**
     * The node key is always written, including when the node is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        IconItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
