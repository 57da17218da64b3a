package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feedback.PresetFilterTheme

object IdentifierAdapter : Adapter<PresetFilterTheme> {
  /**
   * A null from nextString() fails at !! with NullPointerException, before fromValue is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresetFilterTheme = PresetFilterTheme.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PresetFilterTheme
  ) {
    // Only value is written. No other part of the theme is serialized.
    writer.value(value.value)
  }
}
