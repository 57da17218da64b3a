/*
 * Converts CityNamePrepositionalQuery.City, which carries one required string namePrepositional,
 * to and from JSON. CityAdapter reaches it through obj().nullable(), which opens and closes the
 * object and handles a null city before this code runs.
 */
package app.graphql.adapter

import app.graphql.queries.CityNamePrepositionalQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamePrepositionalAdapter : Adapter<CityNamePrepositionalQuery.City> {
    private val RESPONSE_NAMES = listOf("namePrepositional")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CityNamePrepositionalQuery.City {
        var namePrepositional: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> namePrepositional = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "namePrepositional" leaves the variable null, so the !! throws a
        // NullPointerException instead of building a City.
        return CityNamePrepositionalQuery.City(namePrepositional!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CityNamePrepositionalQuery.City) {
        writer.name("namePrepositional")
        StringAdapter.toJson(writer, customScalarAdapters, value.namePrepositional)
    }
}
