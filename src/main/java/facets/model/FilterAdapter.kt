/*
 * Reads and writes the top-level Filter object, with fields count and facets. Each facet is
 * delegated to FacetAdapter through Apollo's adapter combinators. A field missing from the JSON
 * leaves its value null.
 */
package facets.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [Filter]
 */
object FilterAdapter : Adapter<Filter> {
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter) {
      writeFilter(writer, customScalarAdapters, value)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter {
      var count: Int? = null
      var facets: List<Filter.Facet?>? = null
      while (true) {
         when(reader.selectName(responseFieldNames)) {
            0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            // The chain reads outward: obj(true) buffers each facet object so FacetAdapter can
            // rewind it, then comes a nullable element, a list, and a nullable list; so JSON null
            // gives facets = null, and [null] gives a one-element list holding null.
            1 -> facets = FacetAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return Filter(count = count,
         facets = facets)
   }

   /**
    * Both keys are always written, with a null value emitted as JSON null rather than omitted.
    */
   fun writeFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filter) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("facets")
      FacetAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.facets)
   }

   private val responseFieldNames = listOf(
      "count",
      "facets"
   )
}
