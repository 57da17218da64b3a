/*
 * Reads and writes the current city object of CurrentCityQuery as JSON, with three required string
 * fields: name, id and slug. CurrentCityDataAdapter reaches it through obj().nullable(). toJson
 * writes names only, so the caller must already have opened the JSON object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CurrentCityQuery

object CityAdapter2 : Adapter<CurrentCityQuery.CurrentCity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentCityQuery.CurrentCity {
        var name: String? = null
        var id: String? = null
        var slug: String? = null
        // Loops until selectName returns an index outside 0..2. A key read twice keeps its last
        // value, and if any of the three was never read, the !! in the result throws
        // NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return CurrentCityQuery.CurrentCity(name = name!!, id = id!!, slug = slug!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentCityQuery.CurrentCity) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    private val FIELD_NAMES = listOf("name", "id", "slug")
}
