/*
 * Reads and writes the top-level data object of PremiseWindowViewQuery, whose only field, result,
 * is parsed by BuildingWindowViewAdapter. With WindowViewPlanLotAdapter they form the chain from
 * Data to Result to Building.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WindowViewResultAdapter : Adapter<PremiseWindowViewQuery.Data> {
    private val RESPONSE_KEYS = listOf(
        "result",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiseWindowViewQuery.Data {
      var result: PremiseWindowViewQuery.Result? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> result = BuildingWindowViewAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response whose result is null or absent gives Data(null) instead of an error, so callers
      // must check result before reading building or windowView.
      return PremiseWindowViewQuery.Data(result)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseWindowViewQuery.Data
    ) {
        writer.name("result")
        BuildingWindowViewAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
