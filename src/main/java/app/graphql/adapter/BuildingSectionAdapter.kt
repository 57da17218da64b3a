/*
 * Reads and writes the Result object of PremiseCompassQuery, whose three fields are each an
 * optional nested object handled by its own adapter. fromJson fills local variables as names
 * arrive, in any order, and builds Result once selectName stops matching a listed name. toJson
 * writes the same three names in a fixed order. Neither method opens or closes the enclosing
 * object itself; both handle only its members.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery.Building
import app.graphql.queries.PremiseCompassQuery.MiniPlanPoint
import app.graphql.queries.PremiseCompassQuery.Result
import app.graphql.queries.PremiseCompassQuery.Section

object BuildingSectionAdapter : Adapter<Result> {
  /**
   * Positions in this list are the indices selectName returns, so they must stay aligned with the
   * when branches in fromJson.
   */
  private val fieldNames = listOf("building", "section", "miniPlanPoint")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Result {
    var building: Building? = null
    var section: Section? = null
    var miniPlanPoint: MiniPlanPoint? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> building = MiniPlanDataAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> section = MiniPlanHoverAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> miniPlanPoint = PoiAngleAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A name that never appears leaves its variable null, which Result accepts for all three
    // fields.
    return Result(
      building = building,
      section = section,
      miniPlanPoint = miniPlanPoint
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Result
  ) {
    writer.name("building")
    MiniPlanDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.building)
    writer.name("section")
    MiniPlanHoverAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.section)
    writer.name("miniPlanPoint")
    PoiAngleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.miniPlanPoint)
  }
}
