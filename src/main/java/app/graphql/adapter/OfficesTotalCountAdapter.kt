/*
 * Reads and writes the allOffices object of OfficesQuery as JSON, holding one nullable integer,
 * totalCount. AllOfficesDataAdapter reaches it through obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.OfficesQuery

object OfficesTotalCountAdapter : Adapter<OfficesQuery.AllOffices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfficesQuery.AllOffices {
        var totalCount: Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // totalCount is null when the key is absent or its value is JSON null. The first
                // selectName result other than 0 returns the object.
                0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return OfficesQuery.AllOffices(totalCount = totalCount)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfficesQuery.AllOffices) {
        writer.name("totalCount")
        // The key is always written, as null when totalCount is null.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    private val FIELD_NAMES = listOf("totalCount")
}
