/*
 * Converts OtherProjectsQuery.Transport, which FlatDetailsAdapter uses for its transport field,
 * between JSON and the model; name is required and icon is an untyped nullable value.
 */
package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameIconItemAdapter : Adapter<OtherProjectsQuery.Transport> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "icon"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OtherProjectsQuery.Transport {
    var name: String? = null
    var icon: Any? = null

    // Indexes follow RESPONSE_NAMES, so 0 is name and 1 is icon; the loop ends on any other
    // result.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> icon = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! throws NullPointerException when name was absent from the response, while icon may
    // stay null.
    return OtherProjectsQuery.Transport(
      name = name!!,
      icon = icon
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherProjectsQuery.Transport
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("icon")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.icon)
  }
}
