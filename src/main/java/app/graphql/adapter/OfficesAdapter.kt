/*
 * Root adapter for the AllOfficesQuery data object: it reads and writes the single allOffices
 * field and hands its contents to ConnectionAdapter2. Because of the nullable() wrapper, a JSON
 * null or a missing allOffices gives Data with a null field instead of an error.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OfficesAdapter : Adapter<AllOfficesQuery.Data> {
    private val responseNames = listOf<String>(
        "allOffices",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AllOfficesQuery.Data {
        var allOffices: AllOfficesQuery.AllOffices? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() opens and closes the nested object, so ConnectionAdapter2 sees only its
                // inner names.
                0 -> allOffices = ConnectionAdapter2.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return AllOfficesQuery.Data(
            allOffices = allOffices
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.Data
    ) {
        writer.name("allOffices")
        // When allOffices is null, this writes "allOffices": null.
        ConnectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
            value.allOffices)
    }
}
