/*
 * Converts a feature object of PremisesInfoQuery, which carries one required string, name, between
 * JSON and Feature.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery.Feature
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FlatNameAdapter : Adapter<Feature> {
    private val RESPONSE_NAMES = listOf(
            "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feature {
        var name: String? = null
        // Keeps reading until selectName reports no further listed field. If the name key appeared
        // twice, the later value would overwrite the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name!! makes the field required: a feature object such as {} throws NullPointerException
        // instead of producing a Feature.
        return Feature(
                name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feature) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feature) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
