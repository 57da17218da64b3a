/*
 * Describes a GraphQL read that combines two root fields in one request: a list of flats filtered
 * by optional ids, and the detail info of one lot. The Apollo runtime calls serializeVariables to
 * write id and idLot, and it parses the reply into Data through the adapter from
 * ImagesTabsAdapter. Aliases in the query text decide the property names of the classes below, so
 * the text, the classes and both adapters change together.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ImagesTabsAdapter
import app.graphql.adapter.InputTypeAdapter

data class PremiseImagesQuery(
    val id: Optional<List<String?>?>, 
    val idLot: String
) : Query<PremiseImagesQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return ImagesTabsAdapter.obj()

            }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InputTypeAdapter.toJson(writer, customScalarAdapters, this)

            }

    override fun id(): String {
        return "08fd7e94e734d67344b4bcad32e7be0173e0f6983a56d9ce8e0cae5614b35b31"

            }

    override fun document(): String {
        return getQueryText()

            }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "PremiseImages"

            }

    companion object {
        fun getQueryText(): String {
            // The alias images occurs both at the root and inside tabs, so the nested one maps to
            // Images1 while the root one maps to Images.
            return "query PremiseImages(\$id: [ID], \$idLot: ID!) { images: allGlobalFlatsV2(id: \$id) { edges { node { id plan planPngPreview planoplan } } } tabs: lotDetailInfo(id: \$idLot) { images: building { windowViewPlanLotPreview miniPlan } windows: windowView { ppoi windowviewangleSet { angle } } compass: miniPlanPoint { ppoi miniplanpointangleSet { angle } } } }"

            }

    }

    data class Compass(
        val ppoi: String?,
        val miniplanpointangleSet: List<MiniplanpointangleSet>
    )

    data class Data(
        val images: Images?, 
        val tabs: Tabs?
    ) : Query.Data

    data class Edge(
        val node: Node?
    )

    data class Images1(
        val windowViewPlanLotPreview: String?,
        val miniPlan: Any?
    )

    data class Images(
        val edges: List<Edge?>
    )

    data class MiniplanpointangleSet(
        val angle: Int
    )

    data class Node(
        val id: String,
        val plan: Any?,
        val planPngPreview: Any?,
        val planoplan: String
    )

    data class Tabs(
        val images: Images1?,
        val windows: Windows?,
        val compass: Compass?
    )

    data class Windows(
        val ppoi: String?,
        val windowviewangleSet: List<WindowviewangleSet>
    )

    data class WindowviewangleSet(
        val angle: Int
    )
}
