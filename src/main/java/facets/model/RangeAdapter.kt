package facets.model

import K3.Adapter
import K3.CustomScalarAdapters
import K3.NullableDoubleAdapter
import O3.JsonReader
import O3.JsonWriter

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
      while (true) {
         // A missing key leaves its bound null, e.g. {"min": 2.5} gives Range(min = 2.5, max =
         // null).
         when(reader.selectName(responseFieldNames)) {
            0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // Named arguments keep min and max right even though they are listed in reverse order.
      return Filter.Range(max = max,
         min = min)
   }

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
