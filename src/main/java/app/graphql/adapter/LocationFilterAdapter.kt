/*
 * Serializes the city, isCentral and project values held by AllOfficesQuery as JSON fields and
 * refuses to deserialize them. Each value is an Apollo Optional: only Present values are written,
 * and Absent ones are left out of the output entirely rather than sent as null.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional

object LocationFilterAdapter : Adapter<AllOfficesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllOfficesQuery {
        // Reading this type is not supported, so any call fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllOfficesQuery) {
        writeFilter(writer, customScalarAdapters, value)
    }

    fun writeFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllOfficesQuery) {
        // Example: city = Present("x"), isCentral = Absent and project = Present(null) produce
        // "city":"x" and "project":null, with no isCentral key at all.
        if (value.city is Optional.Present) {
            writer.name("city")
            // present() unwraps the Present value for the nullable adapter, which is why
            // Present(null) becomes an explicit JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.isCentral is Optional.Present) {
            writer.name("isCentral")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isCentral)
        }
        if (value.project is Optional.Present) {
            writer.name("project")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.project)
        }
    }
}
