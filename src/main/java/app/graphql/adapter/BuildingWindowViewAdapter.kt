/*
 * Maps the result object of PremiseWindowViewQuery to and from JSON. building goes to
 * WindowViewPlanLotAdapter and windowView goes to PpoiWindowAdapter, each wrapped in
 * obj().nullable() so that either may be JSON null or absent. WindowViewResultAdapter calls this
 * adapter for its result field and opens the surrounding object.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BuildingWindowViewAdapter : Adapter<PremiseWindowViewQuery.Result> {
    private val RESPONSE_KEYS = listOf(
        "building",
        "windowView",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiseWindowViewQuery.Result {
      var building: PremiseWindowViewQuery.Building? = null
      var windowView: PremiseWindowViewQuery.WindowView? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> building = WindowViewPlanLotAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> windowView = PpoiWindowAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional, so a response with neither key yields Result(null, null) rather
      // than an error.
      return PremiseWindowViewQuery.Result(building, windowView)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseWindowViewQuery.Result
    ) {
        writer.name("building")
        WindowViewPlanLotAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.building)
        writer.name("windowView")
        PpoiWindowAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.windowView)
    }
}
