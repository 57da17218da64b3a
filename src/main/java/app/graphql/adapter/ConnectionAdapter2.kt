/*
 * Reads and writes the allOffices connection: an optional totalCount and a required list of edges,
 * with each edge handed to NodeHolderAdapter2. OfficesAdapter reaches it through obj().nullable(),
 * and it passes each list item through obj().nullable() in turn.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionAdapter2 : Adapter<AllOfficesQuery.AllOffices> {
    private val responseNames = listOf<String>(
        "totalCount",
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AllOfficesQuery.AllOffices {
        var totalCount: Int? = null
        var edges: List<AllOfficesQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads from the inside out: a JSON array, which must not itself be
                // null, whose elements may each be null or an object, and a null element stays
                // null in the list.
                1 -> edges =
                    NodeHolderAdapter2.obj().nullable().list().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // totalCount may stay null, but a missing "edges" name makes edges!! throw
        // NullPointerException.
        return AllOfficesQuery.AllOffices(
            totalCount = totalCount,
            edges = edges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.AllOffices
    ) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        // Writes the same nesting back, so null entries in the list come out as JSON null inside
        // the array.
        NodeHolderAdapter2.obj().nullable().list().toJson(writer,
            customScalarAdapters, value.edges)
    }
}
