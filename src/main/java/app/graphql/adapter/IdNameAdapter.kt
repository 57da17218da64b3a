/*
 * Converts the city object of the offices response, with its required id and name strings, to and
 * from JSON. Both fields use the non-null StringAdapter, and toJson always writes both names in
 * the order id, name.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<AllOfficesQuery.City> {
    private val responseNames = listOf<String>(
        "id",
        "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AllOfficesQuery.City {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or name reaches !! as null and throws NullPointerException, so a partial
        // city object is rejected.
        return AllOfficesQuery.City(
            id = id!!,
            name = name!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.City
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
