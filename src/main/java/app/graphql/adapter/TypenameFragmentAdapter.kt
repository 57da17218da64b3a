/*
 * Reads the commercial object of ObjectsDataQuery in two passes over the same buffered object. The
 * first pass takes its __typename; after a rewind, the second pass goes through FilterAdapter,
 * whose result becomes the filter field. Writing reverses this: it emits __typename, then lets
 * FilterAdapter.writeFilter add its fields to the same object.
 */
package app.graphql.adapter

import app.graphql.queries.ObjectsDataQuery.Commercial
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import facets.model.FilterAdapter

object TypenameFragmentAdapter : Adapter<Commercial> {
    private val RESPONSE_NAMES = listOf(
            "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Commercial {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is captured in this first pass.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind() moves the reader back to the start of the object so that FilterAdapter sees all
        // of it. This depends on the buffered reader that obj(true) in SpaceTypesAdapter supplies.
        reader.rewind()

        val filter = FilterAdapter.fromJson(reader, customScalarAdapters)
        return Commercial(
                __typename = typename!!,
                filter = filter
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Commercial) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Commercial) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FilterAdapter.writeFilter(writer, customScalarAdapters, value.filter)
    }
}
