package app.graphql.adapter

import app.graphql.queries.LotPresetsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of [LotPresetsQuery]. An absent optional variable is left out.
 */
object LotPresetsVariablesAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LotPresetsQuery) {
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
    }
}
