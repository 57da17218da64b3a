/*
 * Converts one item of a Project3dTourQuery garvoliaSet list, with an id, name, link and optional
 * image, between JSON and Project3dTourQuery.GarvoliaSet. GarvoliaSetAdapter reads a list of these
 * through obj().list() with no nullable() wrapper, so each item is read as a JSON object. fromJson
 * gathers the four values by key index and builds the item after the loop; toJson writes them in
 * the same order.
 */
package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GarvoliaItemAdapter : Adapter<Project3dTourQuery.GarvoliaSet> {
    private val RESPONSE_NAMES = listOf("id", "name", "link", "image")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Project3dTourQuery.GarvoliaSet {

        var id: String? = null
        var name: String? = null
        var link: String? = null
        var image: Any? = null

        loop@ while (true) {
            // Indices follow RESPONSE_NAMES order, so 3 is image. Any other result ends the loop,
            // and a repeated key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> link = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id, name and link are required, so a missing key throws NullPointerException from !!.
        // image stays null if absent.
        return Project3dTourQuery.GarvoliaSet(
            id = id!!,
            name = name!!,
            link = link!!,
            image = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Project3dTourQuery.GarvoliaSet,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("link")
        StringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("image")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
