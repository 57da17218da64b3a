/*
 * Reads and writes the metro object of ProjectInfoQuery, which holds only a required name string.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery.Metro

object NameFieldAdapter : Adapter<Metro> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metro {
        var _name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the object has no name key, _name stays null and !! throws. A metro object without a
        // name therefore cannot be parsed, even though BuildingAdapter accepts a null metro as a
        // whole.
        return Metro(
            name = _name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metro) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
