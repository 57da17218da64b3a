package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of [PremiseWindowViewQuery].
 */
object PremiseWindowViewQueryAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
