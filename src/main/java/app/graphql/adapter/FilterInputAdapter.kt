/*
 * Writes the city and kind arguments of a ResidentialProjectsShortQuery as JSON input. It only
 * writes: reading always throws, because this value is never parsed from a response.
 */
package app.graphql.adapter

import app.graphql.queries.ResidentialProjectsShortQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object FilterInputAdapter : Adapter<ResidentialProjectsShortQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsShortQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsShortQuery) {
        writeFilter(writer, customScalarAdapters, value)
    }

    fun writeFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsShortQuery) {
        // An Absent optional writes nothing, not even its name. Present(null) writes the name
        // followed by a JSON null, so the two cases give different JSON.
        if (value.city is Optional.Present<*>)  {
            writer.name("city")
            // city is a nullable list of nullable strings. For example, Present(listOf("A", null))
            // writes "city":["A",null]. The unchecked cast depends on city holding that element
            // type.
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.city as Optional.Present<List<String?>?>)
        }

        if (value.kind is Optional.Present<*>)  {
            writer.name("kind")
            // kind is a single nullable string, written with the same Present-only rule as city.
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.kind as Optional.Present<String?>)
        }
    }
}
