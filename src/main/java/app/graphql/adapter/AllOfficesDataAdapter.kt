/*
 * Converts the top-level data of OfficesQuery to and from JSON for its one field, allOffices. The
 * nested object is handled by OfficesTotalCountAdapter wrapped in obj().nullable(), so a JSON null
 * reads as a null property and a null property writes as JSON null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.OfficesQuery

object AllOfficesDataAdapter : Adapter<OfficesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfficesQuery.Data {
        var allOffices: OfficesQuery.AllOffices? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Any selectName result other than 0 returns the Data, so a missing allOffices key
                // also leaves the field null.
                0 -> allOffices = OfficesTotalCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return OfficesQuery.Data(allOffices = allOffices)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfficesQuery.Data) {
        writer.name("allOffices")
        OfficesTotalCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allOffices)
    }

    private val FIELD_NAMES = listOf("allOffices")
}
