/*
 * Serializes the variables of ResidentialProjectsQuery into JSON and has no reading side, because
 * fromJson always throws IllegalStateException through error(). toJson writes up to four keys
 * (first, after, city and kind), each through a present() adapter that unwraps Optional.Present
 * before the inner adapter writes the value.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsQuery

object FlatsFilterInputAdapter : Adapter<ResidentialProjectsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsQuery {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsQuery) {
        // Each field is written only when its value is a Optional.Present. Otherwise its key is left out of
        // the output entirely.
        if (value.first is Optional.Present) {
            writer.name("first")
            // Present(null) still writes the key with a JSON null, while Absent omits the key. For
            // example, first = Present(20) with everything else Absent writes only "first": 20.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.kind is Optional.Present) {
            writer.name("kind")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.kind)
        }
    }
}
