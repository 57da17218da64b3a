/*
 * Reads and writes the top-level data of FiltersV2Query, whose only field is an optional
 * allGlobalFlatsSpecsV2 object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.FiltersV2Query

/**
 * Adapter for FiltersV2Query.Data. Its single field is delegated to SpecsAdapter.
 */
object AllGlobalFlatsSpecsAdapter : Adapter<FiltersV2Query.Data> {
    private val RESPONSE_NAMES = listOf("allGlobalFlatsSpecsV2")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FiltersV2Query.Data {
        var allGlobalFlatsSpecsV2: FiltersV2Query.AllGlobalFlatsSpecsV2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around SpecsAdapter, and nullable()
                // turns a JSON null into a null field instead of calling into SpecsAdapter.
                0 -> allGlobalFlatsSpecsV2 = SpecsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so Data is built even when the response lacked the key.
        return FiltersV2Query.Data(
            allGlobalFlatsSpecsV2 = allGlobalFlatsSpecsV2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FiltersV2Query.Data
    ) {
        writer.name("allGlobalFlatsSpecsV2")
        // A null field is written as an explicit JSON null, so the key is always present in the
        // output.
        SpecsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalFlatsSpecsV2)
    }
}
