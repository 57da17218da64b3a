/*
 * Converts CurrentCityQuery's top-level data to and from JSON. Its single currentCity field is
 * handed to CityAdapter2 through obj().nullable(), so a null city is read from, and written as,
 * JSON null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CurrentCityQuery

object CurrentCityDataAdapter : Adapter<CurrentCityQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentCityQuery.Data {
        var currentCity: CurrentCityQuery.CurrentCity? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Any other selectName result returns the Data, so an absent currentCity key also
                // yields null.
                0 -> currentCity = CityAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return CurrentCityQuery.Data(currentCity = currentCity)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentCityQuery.Data) {
        writer.name("currentCity")
        CityAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.currentCity)
    }

    private val FIELD_NAMES = listOf("currentCity")
}
