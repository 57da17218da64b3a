package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ProjectInfoQuery.GallerySlide

/**
 * id is required and imageDisplay is optional.
 */
object IdImageDisplayAdapter : b_2<GallerySlide> {
  private val fieldNames = listOf("id", "imageDisplay")

  override fun b(reader: f_2, customScalarAdapters: o_2): GallerySlide {
    var id: String? = null
    var imageDisplay: String? = null

    while (true) {
      when (reader.K1(fieldNames)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> imageDisplay = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // !! throws only for id. A missing imageDisplay stays null.
    return GallerySlide(
      id = id!!,
      imageDisplay = imageDisplay
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: GallerySlide
  ) {
    writer.G("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.G("imageDisplay")
    d_2.i.a(writer, customScalarAdapters, value.imageDisplay)
  }
}
