package app.graphql.adapter

import app.graphql.queries.ProjectInfoQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of [ProjectInfoQuery]. An absent optional variable is left out.
 */
object ProjectInfoQueryAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectInfoQuery) {
        if (value.slug is Optional.Present) {
            writer.name("slug")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
        }
    }
}
