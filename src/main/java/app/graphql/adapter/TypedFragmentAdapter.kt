/*
 * Reads ObjectsDataQuery.Parking from one JSON object in two passes: first its __typename, then,
 * after rewinding, the whole object again through FilterAdapter, whose result becomes the filter.
 * toJson writes __typename and then lets FilterAdapter write its fields into the same object
 * without a key of their own.
 */
package app.graphql.adapter

import app.graphql.queries.ObjectsDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import facets.model.FilterAdapter

object TypedFragmentAdapter : Adapter<ObjectsDataQuery.Parking> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectsDataQuery.Parking {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object, so the reader goes back to its start
        reader.rewind()
        val intermediaryFilter = FilterAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws a NullPointerException when the object has no "__typename", even if
        // FilterAdapter read the rest successfully.
        return ObjectsDataQuery.Parking(typename!!, intermediaryFilter)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectsDataQuery.Parking) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FilterAdapter.toJson(writer, customScalarAdapters, value.filter)
    }
}
