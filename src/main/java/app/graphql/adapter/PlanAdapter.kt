/*
 * Maps a PremisesListQuery.Floor with a required integer number and an untyped, nullable plan
 * value. The plan value is read and written by NullableAnyAdapter, so it can be any JSON value the
 * server returns.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesListQuery

object PlanAdapter : Adapter<PremisesListQuery.Floor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesListQuery.Floor {
    var number: Int? = null
    var plan: Any? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
        // plan stays as whatever generic value NullableAnyAdapter builds, with no further typing
        // here.
        1 -> plan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PremisesListQuery.Floor(
      number = number!!,
      plan = plan
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesListQuery.Floor) {
    writer.name("number")
    IntAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("plan")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.plan)
  }

  private val RESPONSE_NAMES: List<String> = listOf("number", "plan")
}
