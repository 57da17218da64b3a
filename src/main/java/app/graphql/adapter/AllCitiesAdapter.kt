package app.graphql.adapter

import app.graphql.queries.CitiesListQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter

object AllCitiesAdapter : Adapter<CitiesListQuery.CitiesData> {
    private val RESPONSE_KEYS = listOf("allCities")

    /**
     * Root of the cities response. A missing or null "allCities" gives null without an error.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListQuery.CitiesData {
        var _allCities: CitiesListQuery.AllCities? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A non-null value is parsed by CityConnectionAdapter, which throws when "edges"
                // is missing.
                0 -> _allCities = Adapters.nullable(Adapters.notNull(CityConnectionAdapter)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return CitiesListQuery.CitiesData(
            allCities = _allCities
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.CitiesData
    ) {
        writeAllCities(writer, customScalarAdapters, value)
    }

    /**
     * The "allCities" key is always written, with a null value when no cities object is present.
     */
    fun writeAllCities(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.CitiesData) {
        writer.name("allCities")
        Adapters.nullable(Adapters.notNull(CityConnectionAdapter)).write(writer, customScalarAdapters, value.allCities)
    }
}
