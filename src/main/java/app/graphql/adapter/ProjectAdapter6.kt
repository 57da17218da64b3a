package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ProjectInfoQuery.Project
import app.graphql.queries.ProjectInfoQuery.ProjectInfoData

/**
 * project is optional and is left null when absent.
 */
object ProjectAdapter6 : b_2<ProjectInfoData> {
  private val fieldNames = listOf("project")

  override fun b(reader: f_2, customScalarAdapters: o_2):
      ProjectInfoData {
    var project: Project? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        // Project is parsed by BuildingAdapter. The write path uses the same wrapping, so both
        // directions stay symmetric.
        0 -> project = d_2.b(d_2.d(BuildingAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ProjectInfoData(
      project = project
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: ProjectInfoData
  ) {
    writer.G("project")
    d_2.b(d_2.d(BuildingAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.project)
  }
}
