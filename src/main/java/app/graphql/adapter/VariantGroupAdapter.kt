/*
 * Converts one variant group node of DordaNorGroupsQuery between JSON and its Node type, field by
 * field. fromJson keeps a nullable local for every key, fills it as selectName reports that key's
 * index, and only after the object ends checks the required fields with !!. writeVariantGroup
 * writes all eleven fields in the RESPONSE_KEYS order, nulls included. Nested option objects go to
 * ProductAdapter, and variantsView is converted by StringValueAdapter into FurnishKindVariant.
 */
package app.graphql.adapter

import app.feedback.FurnishKindVariant
import app.graphql.queries.DordaNorGroupsQuery
import adapters.StringValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VariantGroupAdapter : Adapter<DordaNorGroupsQuery.Node> {
    /**
     * The index of each name is the branch number in the when below (0 id up to 10 options).
     * Inserting, removing or reordering a name without renumbering the branches assigns values to
     * the wrong fields.
     */
    private val RESPONSE_KEYS = listOf("id", "name", "slug", "isGift", "relatedGroup", "excludedGroup", "blockingReasonText", "dependsEvery", "variantsView", "order", "options")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DordaNorGroupsQuery.Node {
        // Every local starts null so that a missing key can be told apart after the loop; a
        // repeated key overwrites the earlier value.
        var _id: String? = null
        var _name: String? = null
        var _slug: String? = null
        var _isGift: Boolean? = null
        var _relatedGroup: String? = null
        var _excludedGroup: String? = null
        var _blockingReasonText: String? = null
        var _dependsEvery: Boolean? = null
        var _variantsView: FurnishKindVariant? = null
        var _order: Int? = null
        var _options: List<DordaNorGroupsQuery.Option?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
                // isGift, relatedGroup and excludedGroup use the nullable adapters and may stay
                // null in the result.
                3 -> _isGift = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _relatedGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _excludedGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _blockingReasonText = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> _dependsEvery = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // StringValueAdapter produces the FurnishKindVariant value directly from the JSON.
                8 -> _variantsView = StringValueAdapter.fromJson(reader, customScalarAdapters)
                9 -> _order = IntAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and each element may be null: a JSON null for options gives a null
                // list, and a null element gives a null entry.
                10 -> _options = ProductAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, slug, blockingReasonText, dependsEvery, variantsView and order are required.
        // If any of them is absent, its !! throws NullPointerException and the whole Node fails to
        // parse, even after the other fields have been read.
        return DordaNorGroupsQuery.Node(
            id = _id!!,
            name = _name!!,
            slug = _slug!!,
            isGift = _isGift,
            relatedGroup = _relatedGroup,
            excludedGroup = _excludedGroup,
            blockingReasonText = _blockingReasonText!!,
            dependsEvery = _dependsEvery!!,
            variantsView = _variantsView!!,
            order = _order!!,
            options = _options
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Node
    ) {
        writeVariantGroup(writer, customScalarAdapters, value)
    }

    /**
     * Each field is written as name then value, with non-null adapters for the fields that
     * fromJson requires. This keeps the output readable by fromJson.
     */
    fun writeVariantGroup(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("isGift")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGift)
        writer.name("relatedGroup")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedGroup)
        writer.name("excludedGroup")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.excludedGroup)
        writer.name("blockingReasonText")
        StringAdapter.toJson(writer, customScalarAdapters, value.blockingReasonText)
        writer.name("dependsEvery")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dependsEvery)
        writer.name("variantsView")
        // The fully qualified name points to the same StringValueAdapter imported at the top.
        adapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.variantsView)
        writer.name("order")
        IntAdapter.toJson(writer, customScalarAdapters, value.order)
        writer.name("options")
        // A null options list is written as JSON null.
        ProductAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.options)
    }
}
