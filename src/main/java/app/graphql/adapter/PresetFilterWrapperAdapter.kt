/*
 * Reads and writes the top-level data of LotPresetsQuery, which holds one optional presetFilter
 * object parsed by MenuEdgesAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LotPresetsQuery.Data
import app.graphql.queries.LotPresetsQuery.PresetFilter

object PresetFilterWrapperAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("presetFilter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _presetFilter: PresetFilter? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing presetFilter key and a JSON null both leave presetFilter null, so
                // users of Data must handle its absence.
                0 -> _presetFilter = MenuEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            presetFilter = _presetFilter
        )
    }

    /**
     * The presetFilter key is always written, as null when there is no filter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("presetFilter")
        MenuEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presetFilter)
    }
}
