/*
 * Defines the LotPresets operation, which fetches preset filters, optionally for one city.
 * LotPresetsVariablesAdapter writes the city variable. PresetFilterWrapperAdapter parses the
 * response into Data, whose presetFilter holds a list of edges, each wrapping a nullable Node with
 * display, ordering and state fields.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feedback.PresetFilterTheme
import app.graphql.adapter.LotPresetsVariablesAdapter
import app.graphql.adapter.PresetFilterWrapperAdapter

data class LotPresetsQuery(
    val city: Optional<String?>
) : Query<LotPresetsQuery.Data> {
    override fun id(): String =
        "1bc911e2888eba318da7954453b44b34e7b5c385ccbf4cabb26c48daf0d51f11"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "LotPresets"

    override fun document(): String =
        LotPresetsDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LotPresetsVariablesAdapter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = PresetFilterWrapperAdapter.obj()

    companion object LotPresetsDocument {
        fun document(
        ): String = "query LotPresets(${'$'}city: String) { presetFilter(city: ${'$'}city) { edges { node { name slug iconName tip priority active disabled theme variables } } } }"
    }

    data class Data(
        val presetFilter: PresetFilter?
    ) : Query.Data

    data class PresetFilter(
        val edges: List<Edge?>
    )

    data class Edge(
        val node: Node?
    )

    data class Node(
        val name: String,
        val slug: String,
        val iconName: String,
        val tip: String,
        val priority: Int,
        val active: Boolean,
        val disabled: Boolean,
        val theme: PresetFilterTheme,
        val variables: Any?
    )
}
