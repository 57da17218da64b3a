/*
 * Describes a lighter query over the same allGlobalProjects field, with city and kind filters and
 * no paging. For each project it returns only id, slug, name, coordinates and a pin image.
 * Variables go out through FilterInputAdapter.writeFilter, and replies are decoded by the adapter
 * from GlobalProjectsAdapter.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.FilterInputAdapter
import app.graphql.adapter.GlobalProjectsAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both variables default to Optional.Absent, and the document's "residential" default for $kind
 * applies when kind is not sent.
 */
data class ResidentialProjectsShortQuery(
    val city: Optional<List<String?>?> = Optional.Absent,
    val kind: Optional<String?> = Optional.Absent,
) : Query<ResidentialProjectsShortQuery.Data> {
    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "ResidentialProjectsShort"

    override fun id(): String = "82f178631a6cc9453cbe74f6c09e641dc023b0e0197d050a11473ecf616266b2"

    override fun adapter(): Adapter<Data> = GlobalProjectsAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            FilterInputAdapter.writeFilter(writer, customScalarAdapters, this)

    data class Data(
        val allGlobalProjects: AllGlobalProjects?,
    ):Query.Data

    data class AllGlobalProjects(
        val totalCount: Int?,
        val edges: List<Edge?>,
    )

    /**
     * An edge holds no cursor because the document selects only node under edges.
     */
    data class Edge(
        val node: Node?,
    )

    data class Node(
        val id: String,
        val slug: String,
        val name: String,
        val latitude: Double?,
        val longitude: Double?,
        val imageDisplayPin: String?,
    )

    companion object {
        /**
         * Status is fixed to "current", and with no $first or $after declared, this query gives no
         * way to ask for a later page.
         */
        val DOCUMENT: String
            get() = "query ResidentialProjectsShort(\$city: [ID], \$kind: String = \"residential\" ) { allGlobalProjects(city: \$city, kind: \$kind, status: \"current\") { totalCount edges { node { id slug name latitude longitude imageDisplayPin } } } }"
    }
}
