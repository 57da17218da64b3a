/*
 * Describes a GraphQL query that fetches global flats by a list of ids and a type, with area,
 * price, number, plan hover, status, floor plan size and project slug. Variables go out through
 * SearchInputAdapter. GlobalFlatsDataAdapter2 parses the reply into Data, then AllGlobalFlats, its
 * Edge list and each Node with its Floor and Project. The caller has to supply both variables,
 * because neither has a default.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.GlobalFlatsDataAdapter2
import app.graphql.adapter.SearchInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * With no defaults, callers pass either Optional.Absent or a present value for each variable. The
 * document declares no default for type.
 */
data class ParkingInfoQuery(
    val id: Optional<List<String?>?>,
    val type: Optional<String?>,
) : Query<ParkingInfoQuery.Data> {

    override fun id(): String = OPERATION_ID
    override fun document(): String = QUERY_DOCUMENT
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the query object and takes id and type from it.
        SearchInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GlobalFlatsDataAdapter2.obj()

    data class Data(val allGlobalFlats: AllGlobalFlats?) : Query.Data

    /**
     * Mirrors the node selection in QUERY_DOCUMENT. area, fullFinalPrice and number are non-null,
     * while rooms, status, floor and project may be null.
     */
    data class Node(
        val id: String,
        val area: Double,
        val rooms: Int?,
        val fullFinalPrice: Double,
        val number: String,
        val planHover: String?,
        val status: Int?,
        val floor: Floor?,
        val project: Project?,
    )

    data class Project(
        val slug: String,
        val isReplacePrice: Boolean?,
        val replacedPrice: String?,
    )

    data class Floor(
        val plan: Any?,
        val planWidth: Int?,
        val planHeight: Int?,
    )

    companion object {
        val OPERATION_ID = "9f9836e0704bb52e4d8de988a1e6979691e072ae63382bc3d764631204e00119"
        /**
         * This text passes only id and type to allGlobalFlats and fixes no status value, so only
         * those two variables narrow the result.
         */
        val QUERY_DOCUMENT: String
            get() = "query ParkingInfo(\$id: [ID], \$type: String) { allGlobalFlats(id: \$id, type: \$type) { edges { node { id area rooms fullFinalPrice number planHover status floor { plan planWidth planHeight } project { slug isReplacePrice replacedPrice } } } } }"

        val OPERATION_NAME = "ParkingInfo"
    }

    data class AllGlobalFlats(
        val edges: List<Edge?>,
    )

    /**
     * Both the edge and its node may be null, so code reading edges has to handle null entries.
     */
    data class Edge(
        val node: Node?,
    )
}
