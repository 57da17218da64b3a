/*
 * Converts AllOfficesQuery.Edge between JSON and Kotlin. It reads from inside an object the caller
 * has already opened and writes its single field into one the caller has started, leaving the
 * braces to its wrapper.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Data adapter for AllOfficesQuery.Edge, whose only field is a nullable node read by
 * BuildingAdapter2.
 */
object NodeHolderAdapter2 : Adapter<AllOfficesQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AllOfficesQuery.Edge {
        var node: AllOfficesQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = BuildingAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Because node is optional, an edge with no node name or with a JSON null still yields an
        // Edge with node = null rather than failing.
        return AllOfficesQuery.Edge(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.Edge
    ) {
        writer.name("node")
        // obj() adds the braces around BuildingAdapter2's fields, and nullable() writes JSON null
        // when value.node is null.
        BuildingAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
