/*
 * Converts the current-projects query's Metro record to and from a JSON object with a single
 * required string field, name. ProjectAdapter4 uses it through obj().nullable() for its metro
 * field.
 */
package app.graphql.adapter

import app.graphql.queries.CurrentProjectsQuery.Metro
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MetroAdapter: Adapter<Metro> {
    private val NAME_FIELDS = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metro {
        var name: String? = null
        while (true) {
            // The only listed field is index 0. Any other result ends the loop, which happens once
            // the object has no listed fields left.
            when (reader.selectName(NAME_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If name is missing, this throws NullPointerException, for example on the input {}.
        return Metro(
            name = name!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metro) {
        writeMetro(writer, customScalarAdapters, value)
    }

    fun writeMetro(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metro) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
