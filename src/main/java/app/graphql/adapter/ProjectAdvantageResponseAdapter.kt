package app.graphql.adapter

import app.graphql.queries.ProjectAdvantageQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of [ProjectAdvantageQuery]. An absent optional variable is left out.
 */
object ProjectAdvantageResponseAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectAdvantageQuery) {
        if (value.slug is Optional.Present) {
            writer.name("slug")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
        }
    }
}
