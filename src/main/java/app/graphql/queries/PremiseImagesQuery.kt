package app.graphql.queries

import app.graphql.adapter.ImagesTabsAdapter
import app.graphql.adapter.InputTypeAdapter

data class PremiseImagesQuery(
    val id: K3.C_2<List<String?>?>, 
    val idLot: String
) : K3.E_2 {
    override fun b(): K3.b_2<Data> {
        return K3.d_2.d(ImagesTabsAdapter, false)

            }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2) {
        InputTypeAdapter.write(writer, customScalarAdapters, this)

            }

    override fun c(): String {
        return "08fd7e94e734d67344b4bcad32e7be0173e0f6983a56d9ce8e0cae5614b35b31"

            }

    override fun d(): String {
        return getQueryText()

            }

    override fun name(): String {
        return "PremiseImages"

            }

    companion object {
        fun getQueryText(): String {
            // Both the top-level allGlobalFlatsV2 and the building field inside tabs are aliased
            // to images. That is why there are two classes: Images for the first and Images1 for
            // the second.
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
    ) : K3.A_2.a_2

    data class Edge(
        val node: Node?
    )

    data class Images1(
        val windowViewPlanLotPreview: String?,
        val miniPlan: Any?
    )

    data class Images(
        val edges: List<Edge>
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

    /**
     * windowView and miniPlanPoint appear here under their aliases, windows and compass.
     */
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
