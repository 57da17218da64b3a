package app.graphql.adapter

import app.graphql.queries.CityNamePrepositionalQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of [CityNamePrepositionalQuery]. An absent optional variable is left out.
 */
object CityNamePrepositionalVariables {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CityNamePrepositionalQuery) {
        if (value.id is Optional.Present) {
            writer.name("id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
        }
    }
}
