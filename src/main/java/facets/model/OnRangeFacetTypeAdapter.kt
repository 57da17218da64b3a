/*
 * Reads and writes the fields specific to a range facet: an optional name and an optional nested
 * range object. fromJson is called by FacetAdapter after a rewind, so it reads from the facet's
 * own object. The write side emits only name/value pairs, and FacetAdapter.writeFacet relies on
 * this to place these keys inside the facet object it is already writing.
 */
package facets.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [Filter.OnRangeFacetType]
 */
object OnRangeFacetTypeAdapter: Adapter<Filter.OnRangeFacetType> {
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter.OnRangeFacetType) {
      writeOnRangeFacetType(writer, customScalarAdapters, value)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter.OnRangeFacetType {
      var name: String? = null
      var range: Filter.Range? = null
      while (true) {
         when(reader.selectName(responseFieldNames)) {
            0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // The range is a nested JSON object, so obj() opens and closes it around RangeAdapter,
            // and nullable() maps JSON null to a null Range.
            1 -> range = RangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return Filter.OnRangeFacetType(name = name,
         range = range)
   }

   /**
    * No beginObject or endObject is called here; the caller must already be inside the target
    * object, such as the facet object or an obj() wrapper.
    */
   fun writeOnRangeFacetType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter.OnRangeFacetType) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("range")
      RangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.range)
   }

   private val responseFieldNames = listOf(
      "name",
      "range"
   )
}
