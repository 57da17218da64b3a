/*
 * Reads and writes DordaNorGroupsQuery.Result, an object with one required edges list whose
 * entries go through NodeWrapperAdapter4. Each entry may be null, but the list itself may not be.
 */
package app.graphql.adapter

import app.graphql.queries.DordaNorGroupsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductConnectionAdapter : Adapter<DordaNorGroupsQuery.Result> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DordaNorGroupsQuery.Result {
        var edges: List<DordaNorGroupsQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges =
                    NodeWrapperAdapter4.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If edges never appeared, the local is still null and the !! throws. An empty list [] is
        // accepted and gives empty edges.
        return DordaNorGroupsQuery.Result(edges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Result) {
        // The name is written first and then the list, because the writer expects a value to
        // follow each name.
        writer.name("edges")
        NodeWrapperAdapter4.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
