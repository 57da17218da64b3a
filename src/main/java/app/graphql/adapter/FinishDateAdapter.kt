package app.graphql.adapter

import app.graphql.queries.ProjectInfoQuery

object FinishDateAdapter : K3.b_2<ProjectInfoQuery.BuildingSet> {
    private val RESPONSE_NAMES = listOf("finishDate", "daysAhead")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2,
    ): ProjectInfoQuery.BuildingSet {
        // finishDate is kept as Any? exactly as its adapter returns it, while daysAhead is an Int.
        var finishDate: Any? = null
        var daysAhead: Int? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> finishDate = K3.d_2.m.b(reader, customScalarAdapters)
                1 -> daysAhead = K3.d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so when neither key is read the result is a BuildingSet with
        // both fields null.
        return ProjectInfoQuery.BuildingSet(
            finishDate = finishDate,
            daysAhead = daysAhead
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: ProjectInfoQuery.BuildingSet,
    ) {
        writer.G("finishDate")
        K3.d_2.m.a(writer, customScalarAdapters, value.finishDate)
        writer.G("daysAhead")
        K3.d_2.k.a(writer, customScalarAdapters, value.daysAhead)
    }
}
