/*
 * Converts the data of CityNamePrepositionalQuery to and from JSON. Its one field, city, is a
 * nested object passed to NamePrepositionalAdapter. fromJson reads from an object the caller has
 * already opened, and toJson writes into one.
 */
package app.graphql.adapter

import app.graphql.queries.CityNamePrepositionalQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CityAdapter : Adapter<CityNamePrepositionalQuery.Data> {
    private val RESPONSE_NAMES = listOf("city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CityNamePrepositionalQuery.Data {
        var city: CityNamePrepositionalQuery.City? = null
        while (true) {
            // selectName gives 0 for "city" and -1 once no listed name remains, which ends the
            // loop; a repeated "city" overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> city = NamePrepositionalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CityNamePrepositionalQuery.Data(city)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CityNamePrepositionalQuery.Data) {
        writer.name("city")
        NamePrepositionalAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.city)
    }
}
