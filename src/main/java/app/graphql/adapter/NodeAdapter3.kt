/*
 * Maps AllOfficesQuery.Edge1 to and from JSON. Its single optional node field is passed to
 * PlaceAdapter through obj().nullable(), so the node's contents are parsed and written there.
 * Reading starts inside an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Generated data adapter for a project edge (node)
object NodeAdapter3 : Adapter<AllOfficesQuery.Edge1> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllOfficesQuery.Edge1 {
        var node: AllOfficesQuery.Node1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = PlaceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an edge whose node is missing or null still builds an Edge1
        // with node = null.
        return AllOfficesQuery.Edge1(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.Edge1
    ) {
        writer.name("node")
        PlaceAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
