/*
 * Maps a PremisesListQuery.Feature, which holds one required name string, to and from JSON.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesListQuery

object NameAdapter2 : Adapter<PremisesListQuery.Feature> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesListQuery.Feature {
    var name: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 corresponds to "name" in RESPONSE_NAMES; any other result from selectName exits
        // the loop.
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PremisesListQuery.Feature(
      name = name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesListQuery.Feature) {
    writer.name("name")
    // value.name is non-null here, so the field is always written as a string.
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name")
}
