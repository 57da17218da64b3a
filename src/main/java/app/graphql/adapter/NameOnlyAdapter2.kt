/*
 * Converts the single-field project object of NewsQuery, which holds only a name, to
 * NewsQuery.Project and back. JournalEntryAdapter uses it for each entry of its projects list.
 */
package app.graphql.adapter

import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameOnlyAdapter2 : Adapter<NewsQuery.Project> {
    private val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.Project {
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws through !! when the object has no name key, for example an empty {} entry inside
        // projects.
        return NewsQuery.Project(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Project) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
