/*
 * Converts one edge of ParkingInfoQuery.AllGlobalFlats, holding an optional node, between JSON and
 * ParkingInfoQuery.Edge. FlatAdapter3 reads and writes the node through obj().nullable().
 * GlobalFlatsConnectionAdapter calls this object for each non-null entry of its list.
 */
package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GlobalFlatsEdgeAdapter : Adapter<ParkingInfoQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ParkingInfoQuery.Edge {

        var node: ParkingInfoQuery.Node? = null

        loop@ while (true) {
            // A missing node key and a JSON null node both give a null node. A repeated key keeps
            // the last value.
            node = when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    FlatAdapter3.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return ParkingInfoQuery.Edge(
            node = node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParkingInfoQuery.Edge,
    ) {
        writer.name("node")
        FlatAdapter3.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
