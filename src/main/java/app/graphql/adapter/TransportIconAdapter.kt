/*
 * Reads and writes the transport object of ResidentialProjectsQuery as JSON, with one untyped,
 * nullable field, icon, which NullableAnyAdapter passes through as whatever JSON value it holds.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsQuery

object TransportIconAdapter : Adapter<ResidentialProjectsQuery.Transport> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsQuery.Transport {
        var icon: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The first selectName result other than 0 returns, so an absent icon key gives
                // icon = null.
                0 -> icon = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return ResidentialProjectsQuery.Transport(icon = icon)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsQuery.Transport) {
        // icon is always written, as null when it has no value.
        writer.name("icon")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.icon)
    }

    private val FIELD_NAMES = listOf("icon")
}
