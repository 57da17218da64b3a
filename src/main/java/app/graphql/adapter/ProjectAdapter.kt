/*
 * Converts PremisesInfoQuery.Project to and from JSON, and PropertyAdapter uses it for a node's
 * project through obj().nullable(). name and slug are required strings, while isReplacePrice and
 * replacedPrice may be null or missing. fromJson fills one local per field as names arrive in any
 * order, and toJson writes all four in list order.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProjectAdapter : Adapter<PremisesInfoQuery.Project> {
    private val RESPONSE_NAMES = listOf("name", "slug", "isReplacePrice", "replacedPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesInfoQuery.Project {
        var name: String? = null
        var slug: String? = null
        var isReplacePrice: Boolean? = null
        var replacedPrice: String? = null
        while (true) {
            // The branch numbers match positions in RESPONSE_NAMES, so reordering that list
            // without the branches stores values in the wrong fields; swapping "name" and "slug"
            // would put the slug into name.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isReplacePrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> replacedPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only name and slug are checked with !!; a missing isReplacePrice or replacedPrice stays
        // null.
        return PremisesInfoQuery.Project(name!!, slug!!, isReplacePrice, replacedPrice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesInfoQuery.Project) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("isReplacePrice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacePrice)
        writer.name("replacedPrice")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.replacedPrice)
    }
}
