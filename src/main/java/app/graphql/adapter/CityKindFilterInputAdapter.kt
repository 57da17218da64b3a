package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional

/**
 * Write-only: b always throws, and a emits city and kind only when each one is a Optional.Present.
 */
internal object CityKindFilterInputAdapter : Adapter<OtherProjectsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OtherProjectsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherProjectsQuery
  ) {
    if (value.city is Optional.Present) {
      writer.name("city") 
      // city is written through the list wrapper while kind is not. Either key is skipped entirely
      // when it is not a Optional.Present.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.city) 
    }
    
    if (value.kind is Optional.Present) {
      writer.name("kind") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.kind) 
    }
    
  }
}
