package app.graphql.adapter

import app.graphql.queries.ProjectAdvantageQuery

/**
 * Adapter for ProjectAdvantageQuery.Advantage. Each slide is handled by ImageDisplayAdapter.
 */
object AdvantageSectionAdapter : K3.b_2<ProjectAdvantageQuery.Advantage> {
    private val RESPONSE_NAMES = listOf("title", "subtitle", "text", "advantageSlides")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): ProjectAdvantageQuery.Advantage {
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var advantageSlides: List<ProjectAdvantageQuery.AdvantageSlide>? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> title = K3.d_2.a.b(reader, customScalarAdapters)
                1 -> subtitle = K3.d_2.a.b(reader, customScalarAdapters)
                2 -> text = K3.d_2.a.b(reader, customScalarAdapters)
                // The declared type List<AdvantageSlide> has non-null items. This chain therefore
                // differs from the one in EdgesAdapter, whose items are nullable.
                3 -> advantageSlides = K3.d_2.a(K3.d_2.d(ImageDisplayAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required, and any one missing throws NullPointerException through
        // !!. An empty slide list is still accepted.
        return ProjectAdvantageQuery.Advantage(
            title = title!!,
            subtitle = subtitle!!,
            text = text!!,
            advantageSlides = advantageSlides!!
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: ProjectAdvantageQuery.Advantage) {
        writer.G("title")
        K3.d_2.a.a(writer, customScalarAdapters, value.title)
        writer.G("subtitle")
        K3.d_2.a.a(writer, customScalarAdapters, value.subtitle)
        writer.G("text")
        K3.d_2.a.a(writer, customScalarAdapters, value.text)
        writer.G("advantageSlides")
        K3.d_2.a(K3.d_2.d(ImageDisplayAdapter, false)).d(writer, customScalarAdapters, value.advantageSlides)
    }
}
