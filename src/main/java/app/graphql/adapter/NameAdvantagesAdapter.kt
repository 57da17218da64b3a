package app.graphql.adapter

import app.graphql.queries.ProjectAdvantageQuery

object NameAdvantagesAdapter : K3.b_2<ProjectAdvantageQuery.Project> {
    private val RESPONSE_NAMES = listOf("name", "advantages")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2,
    ): ProjectAdvantageQuery.Project {
        var name: String? = null
        var advantages: List<ProjectAdvantageQuery.Advantage>? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> name = K3.d_2.a.b(reader, customScalarAdapters)
                // Unlike sectionSet, entries in this list are non-null by type.
                1 -> advantages = K3.d_2.a(K3.d_2.d(AdvantageSectionAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. A missing or null "name" or "advantages" makes !! throw
        // NullPointerException, and no Project is built.
        return ProjectAdvantageQuery.Project(
            name = name!!,
            advantages = advantages!!
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ProjectAdvantageQuery.Project,
    ) {
        writer.G("name")
        K3.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.G("advantages")
        K3.d_2.a(K3.d_2.d(AdvantageSectionAdapter, false, 1, null)).d(writer, customScalarAdapters, value.advantages)
    }
}
