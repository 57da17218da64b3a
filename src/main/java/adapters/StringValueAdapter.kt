/*
 * Converts a FurnishKindVariant to and from the single JSON string it is stored as. Reading passes
 * that string to fromRawValue, and writing emits the variant's value. A JSON null fails at !!
 * before fromRawValue runs.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feedback.FurnishKindVariant

object StringValueAdapter : Adapter<FurnishKindVariant> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FurnishKindVariant = FurnishKindVariant.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FurnishKindVariant
  ) {
    writer.value(value.value)
  }
}
