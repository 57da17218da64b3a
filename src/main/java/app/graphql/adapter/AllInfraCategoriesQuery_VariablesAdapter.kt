package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of [AllInfraCategoriesQuery]. An absent optional variable is left out.
 */
object AllInfraCategoriesQuery_VariablesAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllInfraCategoriesQuery) {
        if (value.project is Optional.Present) {
            writer.name("project")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.project)
        }
    }
}
