/*
 * Converts one edge of DordaNorGroupsQuery to and from JSON. The edge has a single optional node,
 * which is read and written by VariantGroupAdapter wrapped in obj() and nullable(). Reading loops
 * over selectName until no listed key remains, then builds the Edge.
 */
package app.graphql.adapter

import app.graphql.queries.DordaNorGroupsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWrapperAdapter4 : Adapter<DordaNorGroupsQuery.Edge> {
    /**
     * Its only entry gives selectName index 0.
     */
    private val RESPONSE_KEYS = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DordaNorGroupsQuery.Edge {
        var _node: DordaNorGroupsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A JSON null node or a missing key leaves node null; Edge accepts that.
                0 -> _node = VariantGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DordaNorGroupsQuery.Edge(
            node = _node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Edge) {
        writeNode(writer, customScalarAdapters, value)
    }

    fun writeNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Edge) {
        // The caller supplies the surrounding object; only the field is written here.
        writer.name("node")
        VariantGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
