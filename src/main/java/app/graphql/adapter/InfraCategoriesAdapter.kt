/*
 * Handles the top-level Data of AllInfraCategoriesQuery. It delegates its single
 * allInfraCategories object to EdgesAdapter2 and allows that object to be null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.AllInfraCategoriesQuery.AllInfraCategories
import app.graphql.queries.AllInfraCategoriesQuery.Data

object InfraCategoriesAdapter : Adapter<Data> {
  private val fieldNames = listOf("allInfraCategories")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var allInfraCategories: AllInfraCategories? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj() consumes the nested object's braces around EdgesAdapter2, and nullable() turns a
        // JSON null into a null field without calling EdgesAdapter2.
        0 -> allInfraCategories = EdgesAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // If the key never appears, allInfraCategories stays null and Data is still built.
    return Data(
      allInfraCategories = allInfraCategories
    )
  }



  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("allInfraCategories")
    EdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.allInfraCategories)
  }
}
