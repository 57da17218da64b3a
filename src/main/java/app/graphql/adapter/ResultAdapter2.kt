/*
 * Wraps the result of DordaNorGroupsQuery in its Data type. The nested object goes to a per-object
 * adapter, so its braces are opened and closed there and not here.
 */
package app.graphql.adapter

import app.graphql.queries.DordaNorGroupsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of DordaNorGroupsQuery. It has only the result field, which
 * ProductConnectionAdapter reads.
 */
object ResultAdapter2 : Adapter<DordaNorGroupsQuery.Data> {
    private val RESPONSE_KEYS = listOf(
        "result",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DordaNorGroupsQuery.Data {
      var result: DordaNorGroupsQuery.Result? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // result may be JSON null or missing, and either way Data carries null. No field here is
          // required, so a missing key does not throw.
          0 -> result = ProductConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DordaNorGroupsQuery.Data(result)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DordaNorGroupsQuery.Data
    ) {
        writer.name("result")
        ProductConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
