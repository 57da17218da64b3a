package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremiseCompassQuery.MiniplanpointangleSet

/**
 * Reads and writes MiniplanpointangleSet. Both id and angle are required.
 */
object IdAngleAdapter : b_2<MiniplanpointangleSet> {
  private val fieldNames = listOf("id", "angle")

  override fun b(reader: f_2, customScalarAdapters: o_2):
      MiniplanpointangleSet {
    var id: String? = null
    var angle: Int? = null

    while (true) {
      // Branch numbers follow the positions in fieldNames, so reorder both together. Any other
      // result ends the loop.
      when (reader.K1(fieldNames)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> angle = d_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // !! throws when id or angle never arrived or was null.
    return MiniplanpointangleSet(
      id = id!!,
      angle = angle!!
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: MiniplanpointangleSet
  ) {
    writer.G("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.G("angle")
    d_2.b.a(writer, customScalarAdapters, value.angle)
  }
}
