/*
 * Converts the data object of PromosQuery between JSON and PromosQuery.Data, using EdgesAdapter3
 * wrapped as a nullable object for its single allNews field. fromJson reads names from an object
 * its caller has already opened, and toJson writes into one the caller has started. Both
 * directions therefore depend on an enclosing obj() wrapper or an equivalent.
 */
package app.graphql.adapter

import app.graphql.queries.PromosQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Generated data adapter for PromosQuery.Data (allNews)
object AllNewsAdapter : Adapter<PromosQuery.Data> {
    private val RESPONSE_NAMES = listOf("allNews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromosQuery.Data {
        var allNews: PromosQuery.AllNews? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null leaves allNews null. Otherwise obj() opens the nested object and
                // EdgesAdapter3 reads its fields.
                0 -> allNews = EdgesAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PromosQuery.Data(
            allNews = allNews
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromosQuery.Data
    ) {
        writer.name("allNews")
        EdgesAdapter3.obj().nullable()
            .toJson(writer, customScalarAdapters, value.allNews)
    }
}
