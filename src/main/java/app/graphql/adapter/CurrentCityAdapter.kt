/*
 * Converts the currentCity object of CitiesListWithCurrentQuery, which holds two required strings,
 * name and id, between JSON and CurrentCity. fromJson collects whichever of the two fields appear,
 * in any order, and only then builds the object.
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListWithCurrentQuery.CurrentCity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentCityAdapter : Adapter<CurrentCity> {
    private val RESPONSE_NAMES = listOf(
            "name",
            "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentCity {
        var name: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are mandatory: `!!` throws NullPointerException if either one was absent.
        // For example, {"name": "X"} without id fails here instead of giving a partial city.
        return CurrentCity(
                name = name!!,
                id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentCity) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Always writes name before id. The output order is fixed here, while reading accepts the
     * fields in either order.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentCity) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
