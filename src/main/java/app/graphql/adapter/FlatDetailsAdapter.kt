package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2

/**
 * Reads and writes OtherProjectsQuery.Node field by field, so the reading side and the writing
 * side must list the same thirteen keys.
 */
internal object FlatDetailsAdapter : b_2<OtherProjectsQuery.Node> {
  /**
   * Each branch in b uses a position in this list, so reordering or inserting a name changes which
   * variable receives which value.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "slug",
    "detailProjectId",
    "name",
    "minFlatPrice",
    "imageDisplay",
    "logoWhite",
    "metro",
    "transport",
    "transportTime",
    "deadline",
    "flatAreaRange",
    "minRateOffers"
  )

  /**
   * The loop ends as soon as reader.K1 returns a number outside 0..12. A key that arrives twice
   * keeps its later value.
   */
  override fun b(reader: f_2, customScalarAdapters: o_2):
      OtherProjectsQuery.Node {
    var id: String? = null
    var slug: String? = null
    var detailProjectId: String? = null
    var name: String? = null
    var minFlatPrice: Int? = null
    var imageDisplay: String? = null
    var logoWhite: Any? = null
    var metro: OtherProjectsQuery.Metro? = null
    var transport: OtherProjectsQuery.Transport2? = null
    var transportTime: Int? = null
    var deadline: Any? = null
    var flatAreaRange: OtherProjectsQuery.FlatAreaRange? = null
    var minRateOffers: Double? = null

    while(true) {
      when (reader.K1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> slug = d_2.a.b(reader, customScalarAdapters)
        2 -> detailProjectId = d_2.i.b(reader, customScalarAdapters)
        3 -> name = d_2.a.b(reader, customScalarAdapters)
        4 -> minFlatPrice = d_2.b.b(reader, customScalarAdapters)
        5 -> imageDisplay = d_2.i.b(reader, customScalarAdapters)
        6 -> logoWhite = d_2.m.b(reader, customScalarAdapters)
        7 -> metro = d_2.b(d_2.d(NameOnlyAdapter)).b(reader, customScalarAdapters)
        8 -> transport = d_2.b(d_2.d(NameIconItemAdapter)).b(reader,
            customScalarAdapters)
        9 -> transportTime = d_2.k.b(reader, customScalarAdapters)
        10 -> deadline = d_2.m.b(reader, customScalarAdapters)
        11 -> flatAreaRange = d_2.b(d_2.d(PriceRangeAdapter)).b(reader,
            customScalarAdapters)
        12 -> minRateOffers = d_2.j.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, slug, name and minFlatPrice are required, and the !! throws NullPointerException if one
    // of them never arrived. The other nine stay null when absent.
    return OtherProjectsQuery.Node(
      id = id!!,
      slug = slug!!,
      detailProjectId = detailProjectId,
      name = name!!,
      minFlatPrice = minFlatPrice!!,
      imageDisplay = imageDisplay,
      logoWhite = logoWhite,
      metro = metro,
      transport = transport,
      transportTime = transportTime,
      deadline = deadline,
      flatAreaRange = flatAreaRange,
      minRateOffers = minRateOffers
    )
  }

  /**
   * Writes every key, null ones included, in the same order as RESPONSE_NAMES. Each G call must
   * come directly before the value it names.
   */
  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: OtherProjectsQuery.Node
  ) {
    writer.G("id")
    d_2.a.a(writer, customScalarAdapters, value.id)

    writer.G("slug")
    d_2.a.a(writer, customScalarAdapters, value.slug)

    writer.G("detailProjectId")
    d_2.i.a(writer, customScalarAdapters, value.detailProjectId)

    writer.G("name")
    d_2.a.a(writer, customScalarAdapters, value.name)

    writer.G("minFlatPrice")
    d_2.b.a(writer, customScalarAdapters, value.minFlatPrice)

    writer.G("imageDisplay")
    d_2.i.a(writer, customScalarAdapters, value.imageDisplay)

    writer.G("logoWhite")
    d_2.m.a(writer, customScalarAdapters, value.logoWhite)

    writer.G("metro")
    d_2.b(d_2.d(NameOnlyAdapter)).a(writer, customScalarAdapters, value.metro)

    writer.G("transport")
    d_2.b(d_2.d(NameIconItemAdapter)).a(writer, customScalarAdapters,
        value.transport)

    writer.G("transportTime")
    d_2.k.a(writer, customScalarAdapters, value.transportTime)

    writer.G("deadline")
    d_2.m.a(writer, customScalarAdapters, value.deadline)

    writer.G("flatAreaRange")
    d_2.b(d_2.d(PriceRangeAdapter)).a(writer, customScalarAdapters,
        value.flatAreaRange)

    writer.G("minRateOffers")
    d_2.j.a(writer, customScalarAdapters, value.minRateOffers)
  }
}
