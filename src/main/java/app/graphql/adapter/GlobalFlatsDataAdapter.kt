/*
 * Converts PremisesListQuery's top-level data to and from JSON, covering only allGlobalFlatsV2.
 * Its body is handled by FlatsConnectionAdapter wrapped in obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesListQuery

object GlobalFlatsDataAdapter : Adapter<PremisesListQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesListQuery.Data {
        var allGlobalFlatsV2: PremisesListQuery.AllGlobalFlatsV2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null or a missing key leaves allGlobalFlatsV2 null. A present object must
                // contain edges, or FlatsConnectionAdapter throws.
                0 -> allGlobalFlatsV2 = FlatsConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return PremisesListQuery.Data(allGlobalFlatsV2 = allGlobalFlatsV2)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesListQuery.Data) {
        // The key is always written, as null when the property is null.
        writer.name("allGlobalFlatsV2")
        FlatsConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalFlatsV2)
    }

    private val FIELD_NAMES = listOf("allGlobalFlatsV2")
}
