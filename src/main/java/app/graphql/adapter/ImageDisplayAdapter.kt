/*
 * Converts one advantage slide between JSON and ProjectAdvantageQuery.AdvantageSlide. It reads and
 * writes a single optional imageDisplay string, and it is used through obj().list() by
 * AdvantageSectionAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectAdvantageQuery

object ImageDisplayAdapter : Adapter<ProjectAdvantageQuery.AdvantageSlide> {
    private val RESPONSE_NAMES = listOf("imageDisplay")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProjectAdvantageQuery.AdvantageSlide {
        var imageDisplay: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and a missing key simply leaves the
                // local null.
                0 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so even an empty object {} gives AdvantageSlide(imageDisplay =
        // null).
        return ProjectAdvantageQuery.AdvantageSlide(
            imageDisplay = imageDisplay
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectAdvantageQuery.AdvantageSlide
    ) {
        writer.name("imageDisplay")
        // A null value is written as an explicit JSON null, so the key is never omitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
    }
}
