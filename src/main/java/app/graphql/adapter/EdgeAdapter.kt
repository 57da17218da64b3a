/*
 * Converts one edge of ResidentialProjectsQuery between JSON and its Kotlin object. fromJson
 * collects the cursor and the optional node field by field, then builds the Edge. toJson writes
 * the same two fields back in that order, with ProjectAdapter2 handling the node object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsQuery

object EdgeAdapter : Adapter<ResidentialProjectsQuery.Edge> {
    private val responseNames = listOf("cursor", "node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsQuery.Edge {
        var cursor: String? = null
        var node: ResidentialProjectsQuery.Node? = null
        // Loops until selectName returns an index outside the list; the two fields may arrive in
        // either order because each is matched by name.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    cursor = StringAdapter.fromJson(
                        reader, customScalarAdapters
                    )
                }
                1 -> {
                    node = ProjectAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // If the cursor field never appeared, the !! throws NullPointerException; node stays null
        // when it is absent.
        return ResidentialProjectsQuery.Edge(cursor!!, node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResidentialProjectsQuery.Edge
    ) {
        writer.name("cursor")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.cursor
        )
        writer.name("node")
        ProjectAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
