/*
 * Converts a premise-images node with four fields: id, plan, planPngPreview and planoplan. id and
 * planoplan are required strings, and plan and planPngPreview go through NullableAnyAdapter, which
 * holds any JSON value as an untyped map, list, string, number, boolean or null.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlanAdapter3 : Adapter<PremiseImagesQuery.Node> {
    private val responseNames = listOf<String>(
        "id",
        "plan",
        "planPngPreview",
        "planoplan",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PremiseImagesQuery.Node {
        var id: String? = null
        var plan: Any? = null
        var planPngPreview: Any? = null
        var planoplan: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // plan is typed Any?, so callers must check its runtime type: a JSON object
                // arrives as a map and an array as a list.
                1 -> plan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> planPngPreview = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> planoplan = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or planoplan throws NullPointerException at !!, while missing plan fields
        // just stay null.
        return PremiseImagesQuery.Node(
            id = id!!,
            plan = plan,
            planPngPreview = planPngPreview,
            planoplan = planoplan!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseImagesQuery.Node
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("plan")
        // NullableAnyAdapter writes the stored value back in whatever JSON shape it holds.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.plan)
        writer.name("planPngPreview")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.planPngPreview)
        writer.name("planoplan")
        StringAdapter.toJson(writer, customScalarAdapters, value.planoplan)
    }
}
