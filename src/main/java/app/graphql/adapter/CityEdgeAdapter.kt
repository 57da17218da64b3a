/*
 * Maps one edge of the allCities list to Edge, whose only field is a nullable node. The node
 * object is read and written by NameIdSlugAdapter. obj() handles the node's braces, and nullable()
 * lets a JSON null become a null node.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListWithCurrentQuery.Edge
import app.graphql.queries.CitiesListWithCurrentQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CityEdgeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES = listOf(
            "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An edge with no node key, such as {}, ends the loop at once and yields Edge(node
                // = null).
                0 -> node =  NameIdSlugAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        NameIdSlugAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
