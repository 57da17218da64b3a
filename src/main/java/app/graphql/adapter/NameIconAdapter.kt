package app.graphql.adapter

import app.graphql.queries.CurrentProjectsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * Maps CurrentProjectsQuery.Transport2. It has the same keys as NameIconItemAdapter but a
 * different target type, so the two are not interchangeable.
 */
internal object NameIconAdapter : b_2<CurrentProjectsQuery.Transport2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "icon"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      CurrentProjectsQuery.Transport2 {
    var name: String? = null
    var icon: Any? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> name = d_2.a.b(reader, customScalarAdapters)
        1 -> icon = d_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // name is required and the !! throws NullPointerException if it was missing. icon may stay
    // null.
    return CurrentProjectsQuery.Transport2(
      name = name!!,
      icon = icon
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: CurrentProjectsQuery.Transport2
  ) {
    writer.G("name")
    d_2.a.a(writer, customScalarAdapters, value.name)

    writer.G("icon")
    d_2.m.a(writer, customScalarAdapters, value.icon)
  }
}
