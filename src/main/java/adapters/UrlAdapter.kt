package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feedback.PropertyType

object UrlAdapter : Adapter<PropertyType> {
  /**
   * A null from nextString() throws NullPointerException at !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PropertyType = PropertyType.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PropertyType
  ) {
    // Serializes the type solely through its value string.
    writer.value(value.value)
  }
}
