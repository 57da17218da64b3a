/*
 * Converts the advantage section of ProjectAdvantageQuery between JSON and
 * ProjectAdvantageQuery.Advantage, covering three strings and a list of slides. fromJson fills one
 * local per key and builds the model once the object ends, and toJson writes the same four keys
 * back. Each slide is handed to ImageDisplayAdapter through obj() and list(), so this adapter
 * never deals with the array brackets or the slides' own objects.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectAdvantageQuery

object AdvantageSectionAdapter : Adapter<ProjectAdvantageQuery.Advantage> {
    /**
     * A key's position in this list is the number selectName returns, so the when branches below
     * must keep the same order; "advantageSlides" is index 3.
     */
    private val RESPONSE_NAMES = listOf("title", "subtitle", "text", "advantageSlides")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProjectAdvantageQuery.Advantage {
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var advantageSlides: List<ProjectAdvantageQuery.AdvantageSlide>? = null
        // Keys can arrive in any order and a repeated key overwrites the earlier value. The else
        // branch ends the loop once selectName yields no index from the list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> advantageSlides = ImageDisplayAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required. If a key never appeared, its local is still null and the
        // !! throws NullPointerException, so no partial Advantage is built.
        return ProjectAdvantageQuery.Advantage(
            title = title!!,
            subtitle = subtitle!!,
            text = text!!,
            advantageSlides = advantageSlides!!
        )
    }

    /**
     * Only names and values are written here; the braces of the enclosing object come from
     * whatever wraps this adapter, such as obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectAdvantageQuery.Advantage) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("advantageSlides")
        ImageDisplayAdapter.obj().list().toJson(writer, customScalarAdapters, value.advantageSlides)
    }
}
