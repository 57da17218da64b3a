/*
 * Maps a JSON object with optional numeric "min" and "max" fields to Filter.Range and back. Either
 * bound may be absent or null independently.
 */
package facets.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [Filter.Range]
 */
object RangeAdapter: Adapter<Filter.Range> {
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter.Range) {
      writeRange(writer, customScalarAdapters, value)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter.Range {
      var min: Double? = null
      var max: Double? = null
      // A bound missing from the JSON stays null.
      while (true) {
         when(reader.selectName(responseFieldNames)) {
            0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // Named arguments make the constructor call independent of the order in which the fields
      // were read.
      return Filter.Range(max = max,
         min = min)
   }

   /**
    * Keys are written as "min" then "max", with null written as JSON null; for example, Range(min
    * = 1.5, max = null) yields "min":1.5,"max":null.
    */
   fun writeRange(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter.Range) {
      val doubleAdapter = NullableDoubleAdapter
      writer.name("min")
      doubleAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      doubleAdapter.toJson(writer, customScalarAdapters, value.max)
   }

   private val responseFieldNames = listOf(
      "min",
      "max"
   )
}
