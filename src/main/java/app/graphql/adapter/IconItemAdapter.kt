/*
 * Converts a Node of AllInfraCategoriesQuery to and from JSON using the keys id, iconContent, name
 * and infraSet. Apollo's built-in string adapters handle the scalars, and infraSet is delegated to
 * ConnectionAdapter wrapped in obj(). Required and optional keys differ by the adapter chosen:
 * StringAdapter for id and name, NullableStringAdapter for iconContent.
 */
package app.graphql.adapter

import app.graphql.queries.AllInfraCategoriesQuery.InfraSet
import app.graphql.queries.AllInfraCategoriesQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object IconItemAdapter : Adapter<Node> {
  private val FIELD_NAMES = listOf("id", "iconContent", "name", "infraSet")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var id: String? = null
    var iconContent: String? = null
    var name: String? = null
    var infraSet: InfraSet? = null
    // Keys may arrive in any order. selectName maps each one to its position in FIELD_NAMES, so
    // for example "name" gives 2, and any other result stops the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> iconContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // infraSet has no nullable() wrapper, unlike the nested objects in the edge adapters, so
        // the model does not accept null for it.
        3 -> infraSet = ConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name and infraSet must all have been seen, or the !! on the missing one throws
    // NullPointerException. A missing iconContent just stays null.
    return Node(
      id = id!!,
      iconContent = iconContent,
      name = name!!,
      infraSet = infraSet!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("iconContent")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconContent)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("infraSet")
    ConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.infraSet)
  }
}
