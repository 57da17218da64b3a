package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.FiltersV2Query

object CityTypeInputAdapter : Adapter<FiltersV2Query> {
    // Variables are only written, never read back
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FiltersV2Query {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FiltersV2Query
    ) {
        // Each key is written only when its value is a Optional.Present. Otherwise both key and value
        // are left out, so the output may hold no keys at all.
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
        }
    }
}
