/*
 * Converts one option object of DordaNorGroupsQuery to DordaNorGroupsQuery.Option and back.
 * fromJson walks the eleven names in RESPONSE_NAMES, stores each value in its own local, then
 * calls the constructor with the locals in list order. toJson writes the same names in that order.
 * Plain fields use the library's scalar adapters, and the variants list is passed entry by entry
 * to VariantAdapter.
 */
package app.graphql.adapter

import app.graphql.queries.DordaNorGroupsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductAdapter : Adapter<DordaNorGroupsQuery.Option> {
    /**
     * There are eleven names, indexed 0 to 10, and each index is the number of its when branch.
     * Inserting a name therefore shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf(
        "id", "name", "slug", "icon", "placeholderIcon", "placeholderCaption",
        "coveredByPrice", "variantsHeadline", "variantsHeadlineTooltip",
        "titleProjectPage", "variants"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DordaNorGroupsQuery.Option {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var icon: String? = null
        // This field is untyped and read with NullableAnyAdapter, so any JSON value, null
        // included, is kept unchanged.
        var placeholderIcon: Any? = null
        var placeholderCaption: String? = null
        // This is one of only three fields that may be null, together with placeholderIcon and
        // variants.
        var coveredByPrice: String? = null
        var variantsHeadline: String? = null
        var variantsHeadlineTooltip: String? = null
        var titleProjectPage: String? = null
        var variants: List<DordaNorGroupsQuery.Variant?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> placeholderIcon = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> placeholderCaption = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> coveredByPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> variantsHeadline = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> variantsHeadlineTooltip = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> titleProjectPage = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null or absent, and single variants may be null; for
                // example, [null, {...}] keeps the null at position 0.
                10 -> variants = VariantAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments follow RESPONSE_NAMES order. Eight fields pass through !!, so a response
        // missing, for example, titleProjectPage throws NullPointerException instead of returning
        // an Option.
        return DordaNorGroupsQuery.Option(
            id!!, name!!, slug!!, icon!!, placeholderIcon, placeholderCaption!!,
            coveredByPrice, variantsHeadline!!, variantsHeadlineTooltip!!, titleProjectPage!!, variants
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Option) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("placeholderIcon")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.placeholderIcon)
        writer.name("placeholderCaption")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholderCaption)
        writer.name("coveredByPrice")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.coveredByPrice)
        writer.name("variantsHeadline")
        StringAdapter.toJson(writer, customScalarAdapters, value.variantsHeadline)
        writer.name("variantsHeadlineTooltip")
        StringAdapter.toJson(writer, customScalarAdapters, value.variantsHeadlineTooltip)
        writer.name("titleProjectPage")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleProjectPage)
        writer.name("variants")
        // This uses the same wrapper chain as fromJson, so a null list is written as JSON null and
        // null entries as null elements.
        VariantAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.variants)
    }
}
