/*
 * Parses ObjectsDataQuery.Pantry the same way TypenameAndValueAdapter parses Flat. One pass
 * extracts __typename, a rewind restarts the object, and FilterAdapter reads it again into the
 * filter. toJson writes __typename first and then hands the rest of the object to
 * FilterAdapter.writeFilter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ObjectsDataQuery
import facets.model.FilterAdapter

object TypenameAndValueAltAdapter : Adapter<ObjectsDataQuery.Pantry> {
    private val responseNames = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectsDataQuery.Pantry {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    typename = StringAdapter.fromJson(
                        reader, customScalarAdapters
                    )
                }
                else -> {
                    break@loop
                }
            }
        }
        // The loop above has already consumed fields, so the rewind lets FilterAdapter read the
        // object from its first field.
        reader.rewind()

        val value = FilterAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException if no __typename was read.
        return ObjectsDataQuery.Pantry(typename!!, value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectsDataQuery.Pantry
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        FilterAdapter.writeFilter(writer, customScalarAdapters, value.filter)
    }
}
