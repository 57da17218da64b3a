/*
 * Reads and writes a single Edge1 of AllInfraCategoriesQuery, which wraps one optional node whose
 * object is handled by ProjectLocationAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.AllInfraCategoriesQuery.Edge1
import app.graphql.queries.AllInfraCategoriesQuery.Node1

object ConnectionNodeAdapter : Adapter<Edge1> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge1 {
        var _node: Node1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent "node" key and a JSON null both leave node null in the Edge1 result.
                0 -> _node = ProjectLocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge1(
            node = _node
        )
    }

    /**
     * A node key is always written, as null when the edge has none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge1) {
        writer.name("node")
        ProjectLocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
