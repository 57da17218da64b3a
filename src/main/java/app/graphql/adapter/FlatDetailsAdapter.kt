/*
 * Reads and writes one OtherProjectsQuery.Node. fromJson stores each key's value in a local slot
 * chosen by the key's index in RESPONSE_NAMES, then builds the node and requires id, slug, name
 * and minFlatPrice. toJson writes all thirteen keys in list order. Nested objects go to
 * NameOnlyAdapter, NameIconItemAdapter and PriceRangeAdapter, each wrapped with obj() and
 * nullable().
 */
package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FlatDetailsAdapter : Adapter<OtherProjectsQuery.Node> {
  /**
   * The positions in this list are the numbers matched in fromJson's when, so inserting or
   * reordering a name shifts every later branch; for example name is index 3 and minFlatPrice is
   * index 4.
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

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OtherProjectsQuery.Node {
    // Every slot starts null so the keys may arrive in any order; for example, a response of slug,
    // id, name, minFlatPrice yields the indexes 1, 0, 3, 4 and leaves the other nine slots null.
    var id: String? = null
    var slug: String? = null
    var detailProjectId: String? = null
    var name: String? = null
    var minFlatPrice: Int? = null
    var imageDisplay: String? = null
    // logoWhite and deadline are read with NullableAnyAdapter, so they hold whatever plain JSON
    // value came back rather than a typed model.
    var logoWhite: Any? = null
    var metro: OtherProjectsQuery.Metro? = null
    var transport: OtherProjectsQuery.Transport? = null
    var transportTime: Int? = null
    var deadline: Any? = null
    var flatAreaRange: OtherProjectsQuery.FlatAreaRange? = null
    var minRateOffers: Double? = null

    // Each pass reads one key and its value; the loop stops at the first result that the when does
    // not list.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> detailProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> minFlatPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> logoWhite = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        7 -> metro = NameOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> transport = NameIconItemAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        9 -> transportTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> deadline = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        11 -> flatAreaRange = PriceRangeAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        12 -> minRateOffers = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! on id, slug, name and minFlatPrice throws NullPointerException when the response left
    // one of them out; the other nine fields pass on as null.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherProjectsQuery.Node
  ) {
    // Keys are written unconditionally, nulls included, so the output always carries all thirteen
    // names in the order of RESPONSE_NAMES.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)

    writer.name("detailProjectId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailProjectId)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("minFlatPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minFlatPrice)

    writer.name("imageDisplay")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)

    writer.name("logoWhite")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.logoWhite)

    writer.name("metro")
    NameOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metro)

    writer.name("transport")
    NameIconItemAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.transport)

    writer.name("transportTime")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.transportTime)

    writer.name("deadline")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deadline)

    writer.name("flatAreaRange")
    PriceRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.flatAreaRange)

    writer.name("minRateOffers")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minRateOffers)
  }
}
