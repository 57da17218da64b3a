/*
 * Converts the premises-list query's Project record to and from a JSON object with a required name
 * and two optional fields, isReplacePrice and replacedPrice. FlatAdapter uses it for a flat's
 * project field through obj().nullable(). Reading accepts the fields in any order, while writing
 * always writes all three in list order.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesListQuery.Project
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReplacedPriceAdapter: Adapter<Project> {

    /**
     * name is 0, isReplacePrice is 1 and replacedPrice is 2. These indexes are what selectName
     * returns to the when block below.
     */
    private val REPLACED_PRICE_FIELDS = listOf("name", "isReplacePrice", "replacedPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
        var name: String? = null
        var isReplacePrice: Boolean? = null
        var replacedPrice: String? = null
        while (true) {
            when (reader.selectName(REPLACED_PRICE_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Both optional fields accept a JSON null or may be missing. For example,
                // {"name":"P","isReplacePrice":true} gives replacedPrice = null.
                1 -> isReplacePrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> replacedPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only name is checked with !!, so an object without it throws NullPointerException. The
        // two optional fields pass through as read.
        return Project(
            name = name!!,
            isReplacePrice = isReplacePrice,
            replacedPrice = replacedPrice,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
        writeReplacedPrice(writer, customScalarAdapters, value)
    }

    /**
     * Writes name, isReplacePrice and replacedPrice in that order, writing null optionals as
     * explicit JSON nulls. The braces come from the obj() wrapper that calls it.
     */
    fun writeReplacedPrice(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("isReplacePrice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacePrice)
        writer.name("replacedPrice")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.replacedPrice)
    }
}
