/*
 * Reads and writes ProjectInfoQuery.BuildingSet as two fields: finishDate, held untyped as
 * whatever NullableAnyAdapter reads, and daysAhead, a nullable integer. Both fields accept null,
 * so fromJson does not fail on a missing key. The loop ends when selectName returns an index
 * outside RESPONSE_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery

object FinishDateAdapter : Adapter<ProjectInfoQuery.BuildingSet> {
    private val RESPONSE_NAMES = listOf("finishDate", "daysAhead")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProjectInfoQuery.BuildingSet {
        var finishDate: Any? = null
        var daysAhead: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> finishDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> daysAhead = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProjectInfoQuery.BuildingSet(
            finishDate = finishDate,
            daysAhead = daysAhead
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectInfoQuery.BuildingSet,
    ) {
        // Both keys are always written in RESPONSE_NAMES order, with JSON null for a null value.
        writer.name("finishDate")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.finishDate)
        writer.name("daysAhead")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysAhead)
    }
}
