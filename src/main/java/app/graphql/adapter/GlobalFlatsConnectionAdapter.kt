/*
 * Converts ParkingInfoQuery.AllGlobalFlats, whose only field is a required list of edges, to and
 * from JSON. GlobalFlatsDataAdapter2 calls it for the allGlobalFlats field. Each edge is read by
 * GlobalFlatsEdgeAdapter through obj().nullable(), so single edges may be null but the list may
 * not.
 */
package app.graphql.adapter

import app.graphql.queries.ParkingInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Адаптер для парсинга AllGlobalFlats. */
object GlobalFlatsConnectionAdapter : Adapter<ParkingInfoQuery.AllGlobalFlats> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ParkingInfoQuery.AllGlobalFlats {
    var edges: List<ParkingInfoQuery.Edge?>? = null
    loop@ while (true) {
      // A repeated edges key keeps the last list, and any other index ends the loop.
      edges = when (reader.selectName(RESPONSE_NAMES)) {
        0 -> GlobalFlatsEdgeAdapter.obj().nullable().list()
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without the edges key throws NullPointerException here instead of giving an empty
    // list.
    return ParkingInfoQuery.AllGlobalFlats(edges = edges!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParkingInfoQuery.AllGlobalFlats
  ) {
    writer.name("edges")
    GlobalFlatsEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
