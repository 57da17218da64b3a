/*
 * Converts ResidentialProjectsQuery.FlatAreaRange, a pair of optional numbers min and max, to and
 * from JSON inside an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.queries.ResidentialProjectsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter : Adapter<ResidentialProjectsQuery.FlatAreaRange> {
    private val RESPONSE_NAMES = listOf("min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResidentialProjectsQuery.FlatAreaRange {
        var min: Double? = null
        var max: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Either bound may be null or missing: {"min": 30.5} gives FlatAreaRange(30.5,
                // null), since the two bounds are read independently and not compared.
                0 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ResidentialProjectsQuery.FlatAreaRange(min, max)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResidentialProjectsQuery.FlatAreaRange) {
        // Both keys are always written, so a null bound comes out as an explicit null rather than
        // being left out.
        writer.name("min")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)
        writer.name("max")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}
