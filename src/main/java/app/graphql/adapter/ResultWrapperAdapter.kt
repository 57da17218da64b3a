/*
 * Converts the whole Project3dTourQuery.Data payload, which holds one optional result object, to
 * and from JSON.
 */
package app.graphql.adapter

import app.graphql.queries.Project3dTourQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Top level of Project3dTourQuery with the single key result, which is handled by
 * GarvoliaSetEdgesAdapter in both directions.
 */
internal object ResultWrapperAdapter : Adapter<Project3dTourQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "result"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Project3dTourQuery.Data {
    // result is typed Project3dTourQuery.Result2 and stays null when the key is absent or its
    // value is null; since nothing here uses !!, a missing key never throws.
    var result: Project3dTourQuery.Result2? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> result = GarvoliaSetEdgesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Project3dTourQuery.Data(
      result = result
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Project3dTourQuery.Data
  ) {
    // result is written even when it is null, so the output object always has exactly this one
    // key.
    writer.name("result")
    GarvoliaSetEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.result)
  }
}
