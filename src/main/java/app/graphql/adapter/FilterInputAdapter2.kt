/*
 * Serializes the ProjectsQuery variables into JSON for a request, and cannot parse, since fromJson
 * always throws. toJson writes bare names and values, so the caller must already have opened the
 * enclosing JSON object. Each variable is an Optional, and the Absent ones are left out.
 */
package app.graphql.adapter

import app.graphql.queries.ProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object FilterInputAdapter2 : Adapter<ProjectsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectsQuery {
      // error() throws IllegalStateException, so this adapter must never be used to read a
      // response.
      error("Input type used in output position")
    }

    // Only variables that were given a value are written.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectsQuery
    ) {
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            // present() unwraps the Optional, nullable() allows JSON null, and list() writes an
            // array of possibly null strings; so Optional.Present(null) writes "city": null.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.kind is Optional.Present) {
            writer.name("kind")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.kind)
        }
    }
}
