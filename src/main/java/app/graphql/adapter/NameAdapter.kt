/*
 * Converts ResidentialProjectsQuery.Metro, an object with one required string field name, to and
 * from JSON, reading from and writing into an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.queries.ResidentialProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<ResidentialProjectsQuery.Metro> {
    private val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsQuery.Metro {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // name!! throws a NullPointerException when the object had no "name", because selectName
        // then returned -1 before any value was read.
        return ResidentialProjectsQuery.Metro(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsQuery.Metro) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
