package app.graphql.adapter

import app.graphql.queries.ProjectAdvantageQuery

/**
 * Adapter for a single advantage slide. AdvantageSectionAdapter uses it for every list item.
 */
object ImageDisplayAdapter : K3.b_2<ProjectAdvantageQuery.AdvantageSlide> {
    private val RESPONSE_NAMES = listOf("imageDisplay")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): ProjectAdvantageQuery.AdvantageSlide {
        var imageDisplay: String? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> imageDisplay = K3.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // imageDisplay is optional, so a slide with no image still decodes, with imageDisplay
        // null.
        return ProjectAdvantageQuery.AdvantageSlide(
            imageDisplay = imageDisplay
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ProjectAdvantageQuery.AdvantageSlide
    ) {
        writer.G("imageDisplay")
        K3.d_2.i.a(writer, customScalarAdapters, value.imageDisplay)
    }
}
