package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery.Data
import app.graphql.queries.PremiseImagesQuery.Images
import app.graphql.queries.PremiseImagesQuery.Tabs

/**
 * Data for PremiseImagesQuery. images and tabs are independent, and either may be missing, giving
 * null rather than an error.
 */
object ImagesTabsAdapter : K3.b_2<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("images", "tabs")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Data {
        var _images: Images? = null
        var _tabs: Tabs? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _images = K3.d_2.b(K3.d_2.d(PlanEdgesAdapter, false)).b(reader, customScalarAdapters)
                1 -> _tabs = K3.d_2.b(K3.d_2.d(MediaAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            images = _images,
            tabs = _tabs
        )
    }

    /**
     * Written in the same order and with the same adapters as read.
     */
    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Data) {
        writer.G("images")
        K3.d_2.b(K3.d_2.d(PlanEdgesAdapter, false)).a(writer, customScalarAdapters, value.images)

        writer.G("tabs")
        K3.d_2.b(K3.d_2.d(MediaAdapter, false)).a(writer, customScalarAdapters, value.tabs)
    }
}
