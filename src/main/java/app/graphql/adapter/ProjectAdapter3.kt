package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsShortQuery

/**
 * Node of ResidentialProjectsShortQuery: three required strings, optional coordinates and an
 * optional pin image value.
 */
object ProjectAdapter3 : b_2<ResidentialProjectsShortQuery.Node> {
  override fun b(reader: f_2, customScalarAdapters: o_2): ResidentialProjectsShortQuery.Node {
    var id: String? = null
    var slug: String? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var imageDisplayPin: String? = null
    while(true) {
      // Branches 0–5 follow RESPONSE_NAMES order. Adding a field means appending it to the list
      // and adding a branch with the next number.
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> slug = d_2.a.b(reader, customScalarAdapters)
        2 -> name = d_2.a.b(reader, customScalarAdapters)
        // latitude and longitude are read independently, so either can be set without the other.
        3 -> latitude = d_2.j.b(reader, customScalarAdapters)
        4 -> longitude = d_2.j.b(reader, customScalarAdapters)
        5 -> imageDisplayPin = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, slug and name are required and throw NullPointerException when absent. latitude,
    // longitude and imageDisplayPin may be null, so a project without coordinates still parses.
    return ResidentialProjectsShortQuery.Node(
      id = id!!,
      slug = slug!!,
      name = name!!,
      latitude = latitude,
      longitude = longitude,
      imageDisplayPin = imageDisplayPin
    )
  }

  /**
   * Writes the six keys in RESPONSE_NAMES order, with the same per-field adapters used in b.
   */
  override fun a(writer: g_2, customScalarAdapters: o_2, value: ResidentialProjectsShortQuery.Node) {
    writer.G("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.G("slug")
    d_2.a.a(writer, customScalarAdapters, value.slug)
    writer.G("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
    writer.G("latitude")
    d_2.j.a(writer, customScalarAdapters, value.latitude)
    writer.G("longitude")
    d_2.j.a(writer, customScalarAdapters, value.longitude)
    writer.G("imageDisplayPin")
    d_2.i.a(writer, customScalarAdapters, value.imageDisplayPin)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "slug", "name", "latitude", "longitude",
      "imageDisplayPin")
}
