/*
 * Converts one project node of ProjectsQuery between JSON and ProjectsQuery.Node. Four fields are
 * required: id, slug and name as strings, and minFlatPrice as an Int. detailProjectId and
 * imageDisplay are optional strings, and logoWhite is an untyped value read by NullableAnyAdapter.
 * fromJson gathers values in any order and asserts the required ones when it builds the node,
 * while toJson writes all seven names in one fixed order.
 */
package app.graphql.adapter

import app.graphql.queries.ProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProjectAdapter7 : Adapter<ProjectsQuery.Node> {
    /**
     * Each name's position in this list is its branch number in fromJson, so inserting a name
     * means renumbering every later branch.
     */
    private val responseNames = listOf<String>(
        "id",
        "slug",
        "detailProjectId",
        "name",
        "minFlatPrice",
        "imageDisplay",
        "logoWhite",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ProjectsQuery.Node {
        var id: String? = null
        var slug: String? = null
        var detailProjectId: String? = null
        var name: String? = null
        var minFlatPrice: Int? = null
        var imageDisplay: String? = null
        var logoWhite: Any? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> detailProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> minFlatPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // logoWhite arrives as a map, list or primitive depending on the JSON, so callers
                // must check its type.
                6 -> logoWhite = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A required field that never appeared is still null here and throws NullPointerException
        // at its !!; for example, a node with id, slug and name but no minFlatPrice fails at
        // minFlatPrice!!.
        return ProjectsQuery.Node(
            id = id!!,
            slug = slug!!,
            detailProjectId = detailProjectId,
            name = name!!,
            minFlatPrice = minFlatPrice!!,
            imageDisplay = imageDisplay,
            logoWhite = logoWhite
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectsQuery.Node
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("detailProjectId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailProjectId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("minFlatPrice")
        IntAdapter.toJson(writer, customScalarAdapters, value.minFlatPrice)
        writer.name("imageDisplay")
        // Empty nullable fields are written as JSON null, so the output always has all seven
        // names.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
        writer.name("logoWhite")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.logoWhite)
    }
}
