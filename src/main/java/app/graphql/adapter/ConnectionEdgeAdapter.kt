/*
 * Maps one edge of PremisesInfoQuery's connection to Edge, passing its nullable node to
 * PropertyAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery.Edge
import app.graphql.queries.PremisesInfoQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionEdgeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES = listOf(
            "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the braces around the object that PropertyAdapter reads, and
                // nullable() returns null for a JSON null. As a result, node ends up null whether
                // the key is missing or explicitly null.
                0 -> node =  PropertyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
                node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes the node key on every call; a null node becomes JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        PropertyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
