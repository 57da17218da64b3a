/*
 * Maps the City object of ProjectInfoQuery, which carries just a required id string, to and from
 * JSON.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery.City

object IdAdapter : Adapter<City> {
  private val fieldNames = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): City {
    var id: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response with no id key ends the loop with id still null, so this throws
    // NullPointerException instead of producing a City.
    return City(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: City) {
    writer.name("id")
    // Only the member is written here; no object braces are opened or closed.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
