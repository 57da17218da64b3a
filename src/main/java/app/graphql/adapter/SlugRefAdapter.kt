/*
 * Converts a city node of CitiesListQuery, made of name, id and slug strings, to
 * CitiesListQuery.Node and back. NodeAdapter4 reaches it through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.queries.CitiesListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SlugRefAdapter : Adapter<CitiesListQuery.Node> {
    /**
     * Index 0 is name, 1 is id and 2 is slug, matching the when branches and the constructor's
     * argument order.
     */
    private val RESPONSE_NAMES = listOf("name", "id", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListQuery.Node {
        var name: String? = null
        var id: String? = null
        var slug: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, so a node like {"name":"X","id":"1"} with no slug throws
        // at slug!!. A null node never reaches this point, because the nullable() wrapper in
        // NodeAdapter4 handles it.
        return CitiesListQuery.Node(name!!, id!!, slug!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesListQuery.Node) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
