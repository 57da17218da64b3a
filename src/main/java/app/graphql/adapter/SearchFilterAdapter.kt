/*
 * Writes the optional filter fields of PremisesInfoQuery, namely article, pk, type and statuses,
 * as a JSON input object. Reading it back is not supported, so fromJson throws.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object SearchFilterAdapter : Adapter<PremisesInfoQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesInfoQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesInfoQuery) {
        // A field is written only when it is Optional.Present; an Absent field produces no key at
        // all, unlike Present(null), which writes an explicit null.
        if (value.article is Optional.Present) {
            writer.name("article")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.article)
        }

        if (value.pk is Optional.Present) {
            writer.name("pk")
            // pk and statuses are nullable lists of nullable strings, e.g. Present(listOf("12",
            // null)) writes ["12", null].
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.pk)
        }

        if (value.type is Optional.Present) {
            // type is written as a single nullable string, unlike pk and statuses.
            writer.name("type")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.type)
        }

        if (value.statuses is Optional.Present) {
            writer.name("statuses")
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.statuses)
        }
    }
}
