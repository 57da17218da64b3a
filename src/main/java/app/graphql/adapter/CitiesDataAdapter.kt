/*
 * Reads and writes the top-level data of CitiesListWithCurrentQuery: the allCities connection
 * through CityConnectionAdapter2 and currentCity through CurrentCityAdapter. selectName matches by
 * name, so the two fields may arrive in either order. A field missing from the JSON leaves its
 * variable null, and Data is still built.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListWithCurrentQuery.AllCities
import app.graphql.queries.CitiesListWithCurrentQuery.CurrentCity
import app.graphql.queries.CitiesListWithCurrentQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CitiesDataAdapter : Adapter<Data> {
    /**
     * selectName returns 0 for allCities and 1 for currentCity, which must match the when branches
     * below.
     */
    private val RESPONSE_NAMES = listOf(
            "allCities",
            "currentCity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var allCities: AllCities? = null
        var currentCity: CurrentCity? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> allCities = CityConnectionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> currentCity = CurrentCityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                allCities = allCities,
                currentCity = currentCity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes both names on every call, so a null field appears as JSON null. The braces of the
     * object come from whoever calls write, such as the obj() wrapper.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("allCities")
        CityConnectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.allCities)
        writer.name("currentCity")
        CurrentCityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentCity)
    }
}
