/*
 * Writes ObjectsDataQuery as a JSON input object with the optional fields city and projects; it is
 * never read back, so fromJson only throws.
 */
package app.graphql.adapter

import app.graphql.queries.ObjectsDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object CityProjectsFilterAdapter : Adapter<ObjectsDataQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectsDataQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectsDataQuery) {
        // Only Optional.Present fields are written: an Absent city is left out entirely, while
        // Present(null) writes "city": null.
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.city)
        }

        if (value.projects is Optional.Present) {
            writer.name("projects")
            // projects is a nullable list of nullable strings, so Present(null) writes null and
            // Present(listOf("a", null)) writes ["a", null].
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.projects)
        }
    }
}
