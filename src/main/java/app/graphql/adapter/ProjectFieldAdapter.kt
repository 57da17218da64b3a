package app.graphql.adapter

import app.graphql.queries.ProjectAdvantageQuery

/**
 * Maps the single "project" field. Both reading and writing go through NameAdvantagesAdapter with
 * the same wrapper chain.
 */
object ProjectFieldAdapter : K3.b_2<ProjectAdvantageQuery.Data> {
    private val RESPONSE_NAMES = listOf("project")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2,
    ): ProjectAdvantageQuery.Data {
        // Stays null when "project" is never read, and Data accepts that without throwing.
        var project: ProjectAdvantageQuery.Project? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> project = K3.d_2.b(K3.d_2.d(NameAdvantagesAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProjectAdvantageQuery.Data(
            project = project
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ProjectAdvantageQuery.Data,
    ) {
        writer.G("project")
        K3.d_2.b(K3.d_2.d(NameAdvantagesAdapter, false, 1, null)).a(writer, customScalarAdapters, value.project)
    }
}
