/*
 * Parses and writes the AllInfraCategories wrapper of AllInfraCategoriesQuery. Its only field is a
 * required list of possibly null edge objects, and each element is read through ProjectNodeAdapter
 * wrapped first as an object and then as nullable.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.AllInfraCategoriesQuery.AllInfraCategories
import app.graphql.queries.AllInfraCategoriesQuery.Edge

object EdgesAdapter2 : Adapter<AllInfraCategories> {
  private val fieldNames = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllInfraCategories {
    var edges: List<Edge?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // The list itself may not be null, but its entries may. For [null, {...}], the first
        // element becomes null and the second goes through ProjectNodeAdapter.
        0 -> edges = ProjectNodeAdapter.obj().nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return AllInfraCategories(
      edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllInfraCategories
  ) {
    writer.name("edges")
    ProjectNodeAdapter.obj().nullable().list().toJson(writer,
        customScalarAdapters, value.edges)
  }
}
