/*
 * Maps a SimilarFlatsQuery.Feature, an object holding one required name string, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameAdapter3 : Adapter<SimilarFlatsQuery.Feature> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SimilarFlatsQuery.Feature {
    // name stays null if the key never appears, and the !! in the return then throws
    // NullPointerException instead of building a Feature.
    var name: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SimilarFlatsQuery.Feature(
      name = name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SimilarFlatsQuery.Feature
  ) {
    // Writes the name key without opening an object, so the caller must already have begun one.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
