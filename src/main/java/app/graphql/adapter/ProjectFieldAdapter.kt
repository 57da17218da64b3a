/*
 * Reads and writes the data payload of ProjectAdvantageQuery. Its one field, project, is delegated
 * to NameAdvantagesAdapter inside obj() and nullable(). fromJson keeps the last project it reads
 * and builds Data once selectName stops matching, and toJson always writes the key.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectAdvantageQuery

object ProjectFieldAdapter : Adapter<ProjectAdvantageQuery.Data> {
    private val RESPONSE_NAMES = listOf("project")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProjectAdvantageQuery.Data {
        var project: ProjectAdvantageQuery.Project? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and an absent project key both give a null project.
                0 -> project = NameAdvantagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProjectAdvantageQuery.Data(
            project = project
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectAdvantageQuery.Data,
    ) {
        writer.name("project")
        NameAdvantagesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.project)
    }
}
