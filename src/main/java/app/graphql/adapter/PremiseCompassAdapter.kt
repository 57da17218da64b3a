package app.graphql.adapter

import app.graphql.queries.PremiseCompassQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of [PremiseCompassQuery].
 */
object PremiseCompassAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseCompassQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
