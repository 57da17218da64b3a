/*
 * Converts a PromosQuery.Node, the node of a PromosQuery.Edge, between JSON and Kotlin. Four
 * string fields are required, end and cardImage are kept as untyped values, and projects is an
 * optional list whose elements may be null, each read by NameIdAdapter as an object. Reading
 * happens inside an object opened by the caller's obj() wrapper, and toJson emits the fields in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.queries.PromosQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Generated data adapter for the Node of an Edge
object ProjectAdapter8 : Adapter<PromosQuery.Node> {
    /**
     * The position of each name is its branch index in fromJson: index 5 is "projects" and 6 is
     * "cardImage". Reordering the list without the branches would store values in the wrong
     * variables.
     */
    private val RESPONSE_NAMES = listOf("slug", "id", "title", "type", "end", "projects", "cardImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromosQuery.Node {
        var slug: String? = null
        var id: String? = null
        var title: String? = null
        var type: String? = null
        var end: Any? = null
        var projects: List<PromosQuery.Project?>? = null
        var cardImage: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter keeps end as whatever JSON value arrives, such as a string,
                // number, map, list or null, without type conversion.
                4 -> end = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out: each element is an object parsed by
                // NameIdAdapter, null elements are allowed, and the whole list may be null. For
                // example, [{...}, null] yields a two-element list with a null second entry.
                5 -> projects = NameIdAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                6 -> cardImage = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing slug, id, title or type throws at !!. end, projects and cardImage stay null
        // when absent.
        return PromosQuery.Node(
            slug = slug!!,
            id = id!!,
            title = title!!,
            type = type!!,
            end = end,
            projects = projects,
            cardImage = cardImage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromosQuery.Node
    ) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("end")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.end)
        writer.name("projects")
        // The same wrapper chain used for reading writes projects, so a null list and null
        // elements are emitted as JSON null.
        NameIdAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
        writer.name("cardImage")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardImage)
    }
}
