/*
 * Reads and writes the Project object of LotBasicInfoQuery: a required boolean flag and an
 * optional City object parsed by SlugAdapter. CashPriceAdapter reaches this object through its
 * project field.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LotBasicInfoQuery.City
import app.graphql.queries.LotBasicInfoQuery.Project

object InstallmentCityAdapter : Adapter<Project> {
  private val fieldNames = listOf("isInstallmentOnDsl", "city")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
    var isInstallmentOnDsl: Boolean? = null
    var city: City? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> isInstallmentOnDsl = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> city = SlugAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Project(
      isInstallmentOnDsl = isInstallmentOnDsl!!,
      city = city
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project)
      {
    writer.name("isInstallmentOnDsl")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isInstallmentOnDsl)
    writer.name("city")
    // city is written even when it is null, so the output always contains both keys.
    SlugAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.city)
  }
}
