/*
 * Converts SimilarFlatsQuery.Data, the top object of that query, which holds a single optional
 * similarFlats value that EdgesAdapter parses.
 */
package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SimilarFlatsAdapter : Adapter<SimilarFlatsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "similarFlats"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SimilarFlatsQuery.Data {
    // similarFlats is optional: a missing key and a JSON null both leave it null and still produce
    // a Data object.
    var similarFlats: SimilarFlatsQuery.SimilarFlats? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> similarFlats = EdgesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return SimilarFlatsQuery.Data(
      similarFlats = similarFlats
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SimilarFlatsQuery.Data
  ) {
    // The similarFlats key is always written, with null when value.similarFlats is null.
    writer.name("similarFlats")
    EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.similarFlats)
  }
}
