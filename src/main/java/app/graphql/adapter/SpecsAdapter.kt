/*
 * Converts the allGlobalFlatsSpecsV2 object of FiltersV2Query between JSON and its model. It holds
 * one untyped specs value, and AllGlobalFlatsSpecsAdapter reaches it through obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.FiltersV2Query

object SpecsAdapter : Adapter<FiltersV2Query.AllGlobalFlatsSpecsV2> {
    private val RESPONSE_NAMES = listOf("specs")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FiltersV2Query.AllGlobalFlatsSpecsV2 {
        var specs: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // specs is typed Any?, so NullableAnyAdapter keeps whatever JSON value is found as
                // an untyped value, or null.
                0 -> specs = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is required here: an object without specs still yields a model, with specs null.
        return FiltersV2Query.AllGlobalFlatsSpecsV2(
            specs = specs
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FiltersV2Query.AllGlobalFlatsSpecsV2
    ) {
        writer.name("specs")
        // specs is written back through the same NullableAnyAdapter, and a null is written as an
        // explicit JSON null.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.specs)
    }
}
