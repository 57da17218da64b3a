/*
 * Maps the City object of LotBasicInfoQuery, which holds only a required slug string.
 * InstallmentCityAdapter uses it for its city field.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LotBasicInfoQuery.City

object SlugAdapter : Adapter<City> {
  private val fieldNames = listOf("slug")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): City {
    var slug: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A City needs a slug: input {} ends the loop with slug still null and throws
    // NullPointerException here.
    return City(
      slug = slug!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: City) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
