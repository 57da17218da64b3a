/*
 * Converts a Node of LotPresetsQuery to and from JSON across nine keys. Eight are required values
 * read by Apollo's String, Int and Boolean adapters, plus IdentifierAdapter, which yields the
 * PresetFilterTheme for theme. The ninth, variables, is free-form JSON kept as Any?. Reading
 * collects each key into a local var and builds the Node once selectName reports no further listed
 * key, and writing emits the keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import adapters.IdentifierAdapter
import app.feedback.PresetFilterTheme
import app.graphql.queries.LotPresetsQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MenuItemAdapter : Adapter<Node> {
  /**
   * Positions in this list are the when branches below, so reordering or inserting a name means
   * renumbering those branches too; for example "theme" is index 7 and "variables" is 8.
   */
  private val FIELD_NAMES = listOf("name", "slug", "iconName", "tip", "priority", "active",
      "disabled", "theme", "variables")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var name: String? = null
    var slug: String? = null
    var iconName: String? = null
    var tip: String? = null
    var priority: Int? = null
    var active: Boolean? = null
    var disabled: Boolean? = null
    var theme: PresetFilterTheme? = null
    var variables: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> iconName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> tip = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> priority = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> disabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // theme is decoded by IdentifierAdapter from the adapters package rather than by an Apollo
        // built-in, so its JSON form is whatever that adapter defines.
        7 -> theme = IdentifierAdapter.fromJson(reader, customScalarAdapters)
        // NullableAnyAdapter keeps variables as plain Kotlin values (maps, lists, strings,
        // numbers, booleans or null) without a typed model.
        8 -> variables = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except variables is required. For instance, a preset missing "tip" fails at
    // tip!! with a NullPointerException that does not name the key.
    return Node(
      name = name!!,
      slug = slug!!,
      iconName = iconName!!,
      tip = tip!!,
      priority = priority!!,
      active = active!!,
      disabled = disabled!!,
      theme = theme!!,
      variables = variables
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("iconName")
    StringAdapter.toJson(writer, customScalarAdapters, value.iconName)
    writer.name("tip")
    StringAdapter.toJson(writer, customScalarAdapters, value.tip)
    writer.name("priority")
    IntAdapter.toJson(writer, customScalarAdapters, value.priority)
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("disabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
    writer.name("theme")
    // theme is written back through the same IdentifierAdapter, so its JSON form matches what
    // fromJson reads.
    IdentifierAdapter.toJson(writer, customScalarAdapters, value.theme)
    writer.name("variables")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.variables)
  }
}
