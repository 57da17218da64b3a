package app.graphql.adapter

import app.graphql.queries.LotBasicInfoQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of [LotBasicInfoQuery].
 */
object LotBasicInfoVariablesAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LotBasicInfoQuery) {
        writer.name("flatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.flatId)
    }
}
