/*
 * Converts the other-projects query's Metro record to and from a JSON object with one required
 * string field, name. It works the same way as MetroAdapter but targets a different generated
 * Metro type.
 */
package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery.Metro
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameOnlyAdapter: Adapter<Metro> {

    private val NAME_FIELDS = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metro {
        var name: String? = null
        while (true) {
            // Index 0 is name. Any other selectName result stops reading, and the reader returns
            // one once the object has no listed fields left.
            when (reader.selectName(NAME_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // !! makes name required: an object without it throws NullPointerException instead of
        // producing a Metro.
        return Metro(
            name = name!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metro) {
        writeNameOnly(writer, customScalarAdapters, value)
    }

    fun writeNameOnly(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metro) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
