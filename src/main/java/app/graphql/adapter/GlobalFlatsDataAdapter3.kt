/*
 * Reads and writes the top-level data of PremisesInfoQuery, which holds the nullable
 * allGlobalFlatsV2 connection. Both directions pass that connection to ConnectionEdgesAdapter2,
 * wrapped by obj() for the braces and nullable() for JSON null.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery.AllGlobalFlatsV2
import app.graphql.queries.PremisesInfoQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GlobalFlatsDataAdapter3 : Adapter<Data> {
    /**
     * selectName returns index 0 for allGlobalFlatsV2, the only branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("allGlobalFlatsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var allGlobalFlatsV2: AllGlobalFlatsV2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> allGlobalFlatsV2 = ConnectionEdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response lacks allGlobalFlatsV2 or holds JSON null for it, Data is still built
        // with allGlobalFlatsV2 = null, and nothing here throws.
        return Data(
                allGlobalFlatsV2 = allGlobalFlatsV2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("allGlobalFlatsV2")
        ConnectionEdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalFlatsV2)
    }
}
