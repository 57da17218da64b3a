/*
 * Reads and writes a CitiesListQuery.Edge, whose single field node is passed to SlugRefAdapter
 * through obj() and nullable(). Unlike the connection adapters, a missing node is not an error
 * here, because the local simply stays null.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter4 : Adapter<CitiesListQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListQuery.Edge {
        var node: CitiesListQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = SlugRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so both {"node":null} and an object with no node key give
        // Edge(null).
        return CitiesListQuery.Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.Edge) {
        writer.name("node")
        SlugRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
