/*
 * Maps the data payload of FlatsCountV2Query to and from JSON. Its one field,
 * allGlobalFlatsFacetsV2, is delegated to FacetsCountAdapter through obj(), which opens and closes
 * the nested object, and nullable(), which lets a JSON null through as Kotlin null. fromJson keeps
 * the field in a local until selectName stops matching, then builds FlatsCountV2Data.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.FlatsCountV2Query

object AllGlobalFlatsFacetsAdapter : Adapter<FlatsCountV2Query.FlatsCountV2Data> {
    private val RESPONSE_NAMES = listOf("allGlobalFlatsFacetsV2")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FlatsCountV2Query.FlatsCountV2Data {
        var allGlobalFlatsFacetsV2: FlatsCountV2Query.FlatsFacetsResult? = null
        while(true){
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent key also leaves the local null.
                0 -> allGlobalFlatsFacetsV2 = FacetsCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FlatsCountV2Query.FlatsCountV2Data(
            allGlobalFlatsFacetsV2 =  allGlobalFlatsFacetsV2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FlatsCountV2Query.FlatsCountV2Data
    ) {
        writer.name("allGlobalFlatsFacetsV2")
        FacetsCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalFlatsFacetsV2)
    }
}
