/*
 * Serializes the four optional variables of DordaNorGroupsQuery into JSON. Each variable is an
 * Optional, and only Present values are written. An Absent variable leaves out both its key and
 * its value, while a Present null is written as JSON null. Reading is not supported, so fromJson
 * fails on every call.
 */
package app.graphql.adapter

import app.graphql.queries.DordaNorGroupsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Write-only adapter for the DordaNorGroupsQuery variables.
 */
object FlatFilterInputAdapter2 : Adapter<app.graphql.queries.DordaNorGroupsQuery> {

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DordaNorGroupsQuery
    ) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Always throws IllegalStateException, so any attempt to parse with this adapter stops at
     * once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.queries.DordaNorGroupsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DordaNorGroupsQuery
    ) {
        // The name is written only inside the Present check, so no key is emitted without a value.
        // For example, flatId = Optional.Absent produces no flatId key at all, and the same holds
        // for the three checks below.
        if (value.flatId is Optional.Present) {
            writer.name("flatId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.flatId)
        }
        if (value.isVisibleOnDsl is Optional.Present) {
            writer.name("isVisibleOnDsl")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isVisibleOnDsl)
        }
        if (value.isVisibleOnProject is Optional.Present) {
            writer.name("isVisibleOnProject")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isVisibleOnProject)
        }
        if (value.projectSlug is Optional.Present) {
            writer.name("projectSlug")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.projectSlug)
        }

    }
}
