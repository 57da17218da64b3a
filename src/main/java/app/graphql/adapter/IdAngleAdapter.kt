/*
 * Reads and writes one MiniplanpointangleSet entry of PremiseCompassQuery, made of a required id
 * string and a required integer angle.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery.MiniplanpointangleSet

object IdAngleAdapter : Adapter<MiniplanpointangleSet> {
  private val fieldNames = listOf("id", "angle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MiniplanpointangleSet {
    var id: String? = null
    // Both variables stay nullable during the loop so that a missing key can be detected once
    // parsing ends.
    var angle: Int? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> angle = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required. Input such as {"id": "7"} with no angle throws
    // NullPointerException at angle!!.
    return MiniplanpointangleSet(
      id = id!!,
      angle = angle!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MiniplanpointangleSet
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("angle")
    IntAdapter.toJson(writer, customScalarAdapters, value.angle)
  }
}
