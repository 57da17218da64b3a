/*
 * Reads and writes a city node of CitiesListWithCurrentQuery with three required string fields.
 * fromJson stores each field as selectName matches it, so input order does not matter, and builds
 * the Node once no listed name is returned. toJson writes name, id and slug in that fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.CitiesListWithCurrentQuery

object NameIdSlugAdapter : Adapter<CitiesListWithCurrentQuery.Node> {
    private val responseNames = listOf("name", "id", "slug")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesListWithCurrentQuery.Node {
        var name: String? = null
        var id: String? = null
        var slug: String? = null
        // Example: {"slug":"north","name":"North","id":"7"} gives indices 2, 0, 1; then a result
        // outside the list ends the loop, producing Node("North", "7", "north").
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    name = StringAdapter.fromJson(
                        reader, customScalarAdapters
                    )
                }
                1 -> {
                    id = StringAdapter.fromJson(
                        reader, customScalarAdapters
                    )
                }
                2 -> {
                    slug = StringAdapter.fromJson(
                        reader, customScalarAdapters
                    )
                }
                else -> {
                    break@loop
                }
            }
        }
        // All three fields are required: if any of them never appeared, its !! throws
        // NullPointerException and no Node is built.
        return CitiesListWithCurrentQuery.Node(name!!, id!!, slug!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CitiesListWithCurrentQuery.Node
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
