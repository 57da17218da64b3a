/*
 * Reads and writes ProjectAdvantageQuery.Project: a required name and a required list of
 * advantages, each parsed by AdvantageSectionAdapter through obj(). ProjectFieldAdapter calls this
 * adapter through obj() and nullable(), so a null project is handled there and never reaches this
 * code.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectAdvantageQuery

object NameAdvantagesAdapter : Adapter<ProjectAdvantageQuery.Project> {
    private val RESPONSE_NAMES = listOf("name", "advantages")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProjectAdvantageQuery.Project {
        var name: String? = null
        var advantages: List<ProjectAdvantageQuery.Advantage>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // There is no nullable() at either level, so neither a null list nor a null
                // element is accepted.
                1 -> advantages = AdvantageSectionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent name or advantages key leaves its local null, and the !! then throws
        // NullPointerException.
        return ProjectAdvantageQuery.Project(
            name = name!!,
            advantages = advantages!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectAdvantageQuery.Project,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("advantages")
        AdvantageSectionAdapter.obj().list().toJson(writer, customScalarAdapters, value.advantages)
    }
}
