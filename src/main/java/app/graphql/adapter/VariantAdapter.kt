/*
 * Converts one variant object of DordaNorGroupsQuery to DordaNorGroupsQuery.Variant and back, for
 * use by ProductAdapter's variants list. fromJson stores each of the eight named values in its own
 * local and builds the Variant once selectName leaves the when. toJson writes the eight names in
 * RESPONSE_NAMES order. Four fields are required and four may be null.
 */
package app.graphql.adapter

import app.graphql.queries.DordaNorGroupsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VariantAdapter : Adapter<DordaNorGroupsQuery.Variant> {
    /**
     * Each name's position is its when branch; for example, "isGift" is 5 and "price" is 6.
     */
    private val RESPONSE_NAMES = listOf("groupSlug", "optionSlug", "id", "name", "description", "isGift", "price", "relatedGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DordaNorGroupsQuery.Variant {
        var groupSlug: String? = null
        var optionSlug: String? = null
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var isGift: Boolean? = null
        // This is read with NullableDoubleAdapter, so a JSON number such as 1500 becomes 1500.0
        // and null stays null.
        var price: Double? = null
        var relatedGroup: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> groupSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> optionSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // isGift is a required Boolean. If the key is missing, isGift is still null when
                // the loop ends, and the !! below throws.
                5 -> isGift = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> relatedGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // groupSlug, optionSlug, price and relatedGroup pass through unchanged even when null,
        // while id, name, description and isGift are unwrapped with !!.
        return DordaNorGroupsQuery.Variant(groupSlug, optionSlug, id!!, name!!, description!!, isGift!!, price, relatedGroup)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DordaNorGroupsQuery.Variant) {
        writer.name("groupSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupSlug)
        writer.name("optionSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionSlug)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("isGift")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isGift)
        writer.name("price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("relatedGroup")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedGroup)
    }
}
