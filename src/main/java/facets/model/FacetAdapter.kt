/*
 * Converts one facet object between JSON and Filter.Facet. fromJson first reads __typename, then,
 * only when that typename satisfies possibleTypes("RangeFacetType"), rewinds the reader and passes
 * the same object to OnRangeFacetTypeAdapter for the range fields. writeFacet does the reverse: it
 * emits __typename and then the range fields directly into the same JSON object, so the result is
 * one flat object rather than a nested one.
 */
package facets.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [Filter.Facet]
 */
object FacetAdapter: Adapter<Filter.Facet> {
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter.Facet) {
      writeFacet(writer, customScalarAdapters, value)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter.Facet {
      var typename: String? = null
      var onRangeFacetType: Filter.OnRangeFacetType? = null
      while (true) {
         // Only "__typename" is listed, so any result other than index 0 ends the loop.
         when(reader.selectName(responseFieldNames)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // A facet without __typename fails with IllegalStateException instead of yielding an untyped
      // facet.
      check(typename !== null) { "__typename was not found" }
      // The RangeFacetType fields are read only when the typename matches that type
      if(possibleTypes("RangeFacetType").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
         // The loop above has already consumed the object's fields, so rewinding lets the range
         // adapter scan them again from the start; this depends on the reader being buffered,
         // which FilterAdapter arranges with obj(true).
         reader.rewind()
         onRangeFacetType = OnRangeFacetTypeAdapter.fromJson(reader, customScalarAdapters)
      }
      return Filter.Facet(__typename = typename,
         onRangeFacetType = onRangeFacetType)
   }

   fun writeFacet(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter.Facet) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onRangeFacetType is null, only __typename is written.
      if(value.onRangeFacetType !== null) {
         OnRangeFacetTypeAdapter.writeOnRangeFacetType(writer, customScalarAdapters, value.onRangeFacetType)
      }
   }

   private val responseFieldNames = listOf(
      "__typename"
   )
}
