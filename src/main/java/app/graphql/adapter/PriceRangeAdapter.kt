/*
 * Converts the other-projects query's FlatAreaRange to and from a JSON object with optional min
 * and max numbers. Neither bound is required, so an empty object {} reads as a range with both
 * bounds null and does not throw.
 */
package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery.FlatAreaRange
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PriceRangeAdapter: Adapter<FlatAreaRange> {

    /**
     * min is index 0 and max is index 1 in both the selectName results and the when branches.
     */
    private val RANGE_FIELDS = listOf("min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlatAreaRange {
        var min: Double? = null
        var max: Double? = null
        while (true) {
            when (reader.selectName(RANGE_FIELDS)) {
                // NullableDoubleAdapter accepts a JSON null, so {"min":null,"max":120.5} gives min
                // = null and max = 120.5.
                0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FlatAreaRange(
            min = min,
            max = max,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlatAreaRange) {
        writeRange(writer, customScalarAdapters, value)
    }

    /**
     * Writes both names every time. A null bound is written as a JSON null, not left out, and the
     * enclosing braces come from the caller.
     */
    fun writeRange(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlatAreaRange) {
        writer.name("min")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)
        writer.name("max")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}
