/*
 * Serializes the variables of NewsQuery (first, after, kind and order) for a request; it cannot
 * read them back. Each variable is an Optional and is written only when Present. For example, a
 * query built with only first = Present(10) yields a single key, first, set to 10.
 */
package app.graphql.adapter

import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object PageInputAdapter : Adapter<app.graphql.queries.NewsQuery> {

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NewsQuery
    ) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Throws IllegalStateException on every call, because reading these variables is not
     * supported.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.queries.NewsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NewsQuery
    ) {
        // first goes through NullableIntAdapter and the other three through NullableStringAdapter.
        // Because of that, a Present(null) is still written as JSON null, unlike an Absent value,
        // which is left out.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.kind is Optional.Present) {
            writer.name("kind")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.kind)
        }
        if (value.order is Optional.Present) {
            writer.name("order")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.order)
        }

    }
}
