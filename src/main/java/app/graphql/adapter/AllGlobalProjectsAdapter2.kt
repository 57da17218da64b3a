/*
 * Reads and writes the top-level data of ResidentialProjectsQuery, which has one nullable field,
 * allGlobalProjects. Both directions hand that field to ProjectConnectionAdapter2. obj() handles
 * the field's surrounding braces, and nullable() turns a JSON null into a null value.
 */
package app.graphql.adapter

import app.graphql.queries.ResidentialProjectsQuery.AllGlobalProjects
import app.graphql.queries.ResidentialProjectsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AllGlobalProjectsAdapter2 : Adapter<Data> {
    /**
     * The position in this list is the number selectName returns, so branch 0 in fromJson stays
     * tied to allGlobalProjects.
     */
    private val RESPONSE_NAMES = listOf(
            "allGlobalProjects"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var allGlobalProjects: AllGlobalProjects? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> allGlobalProjects = ProjectConnectionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                allGlobalProjects = allGlobalProjects
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Emits only the name and value, not the braces of the enclosing object. A null
     * allGlobalProjects is written as JSON null rather than left out.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("allGlobalProjects")
        ProjectConnectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.allGlobalProjects)
    }
}
