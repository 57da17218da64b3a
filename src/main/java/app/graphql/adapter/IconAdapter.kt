/*
 * Reads and writes the transport object of ProjectInfoQuery, whose only field, icon, is kept as an
 * untyped value; BuildingAdapter reaches it through obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery.Transport

object IconAdapter : Adapter<Transport> {
    private val RESPONSE_NAMES: List<String> = listOf("icon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Transport {
        var _icon: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAnyAdapter takes any JSON value, including a nested object or null,
                // without checking its shape.
                0 -> _icon = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Transport(
            icon = _icon
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Transport) {
        writer.name("icon")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.icon)
    }
}
