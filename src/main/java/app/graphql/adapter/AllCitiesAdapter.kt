/*
 * Converts the top-level data of the cities list query between JSON and CitiesListQuery.Data. The
 * single allCities field is handed to CityConnectionAdapter, wrapped by obj() for the object
 * braces and nullable() for a JSON null, and both directions use the same wrapping.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AllCitiesAdapter : Adapter<CitiesListQuery.Data> {
    /**
     * The position of each key is the index that selectName returns, so branch 0 below must stay
     * matched to "allCities".
     */
    private val RESPONSE_KEYS = listOf("allCities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListQuery.Data {
        var _allCities: CitiesListQuery.AllCities? = null
        // The loop ends on any result that is not a listed index. If allCities never appears, it
        // stays null, which Data accepts.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _allCities = CityConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CitiesListQuery.Data(
            allCities = _allCities
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.Data
    ) {
        writeAllCities(writer, customScalarAdapters, value)
    }

    fun writeAllCities(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.Data) {
        // Only the field name and its value are written here; the enclosing object is opened and
        // closed by whoever calls toJson.
        writer.name("allCities")
        CityConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allCities)
    }
}
