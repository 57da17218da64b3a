/*
 * Converts CurrentProjectsQuery.Transport to and from JSON; name is a required string and icon is
 * an untyped value read by NullableAnyAdapter.
 */
package app.graphql.adapter

import app.graphql.queries.CurrentProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps CurrentProjectsQuery.Transport. It has the same keys as NameIconItemAdapter but a
 * different target type, so the two are not interchangeable.
 */
internal object NameIconAdapter : Adapter<CurrentProjectsQuery.Transport> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "icon"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentProjectsQuery.Transport {
    // Both slots start null so name and icon can come in either order; a missing name makes the !!
    // below throw, while a missing icon simply stays null.
    var name: String? = null
    var icon: Any? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> icon = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CurrentProjectsQuery.Transport(
      name = name!!,
      icon = icon
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentProjectsQuery.Transport
  ) {
    // Both keys are always written, and a null icon is written as a JSON null instead of being
    // dropped.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("icon")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.icon)
  }
}
