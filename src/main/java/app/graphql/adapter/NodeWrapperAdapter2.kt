package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * Edge of Project3dTourQuery that holds only node, which is passed to GarvoliaSetAdapter for both
 * reading and writing.
 */
internal object NodeWrapperAdapter2 : b_2<Project3dTourQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "node"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      Project3dTourQuery.Edge {
    var node: Project3dTourQuery.Node? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> node = d_2.b(d_2.d(GarvoliaSetAdapter)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // No !! is applied here, so a missing node leaves null instead of throwing.
    return Project3dTourQuery.Edge(
      node = node
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: Project3dTourQuery.Edge
  ) {
    writer.G("node")
    d_2.b(d_2.d(GarvoliaSetAdapter)).a(writer, customScalarAdapters,
        value.node)
  }
}
