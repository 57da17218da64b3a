package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * FlatDetailsAdapter uses this for the transport key of OtherProjectsQuery.Node.
 */
internal object NameIconItemAdapter : b_2<OtherProjectsQuery.Transport2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "icon"
  )

  override fun b(reader: f_2, customScalarAdapters: o_2):
      OtherProjectsQuery.Transport2 {
    var name: String? = null
    var icon: Any? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> name = d_2.a.b(reader, customScalarAdapters)
        1 -> icon = d_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // If name never arrived, the !! throws NullPointerException and no Transport2 is built. icon
    // is left null when absent.
    return OtherProjectsQuery.Transport2(
      name = name!!,
      icon = icon
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: OtherProjectsQuery.Transport2
  ) {
    writer.G("name")
    d_2.a.a(writer, customScalarAdapters, value.name)

    writer.G("icon")
    d_2.m.a(writer, customScalarAdapters, value.icon)
  }
}
