/*
 * Reads and writes the data payload of PremiseCompassQuery through its one field, result, whose
 * object is parsed by BuildingSectionAdapter wrapped in obj() and nullable(). fromJson loops until
 * selectName returns an index other than 0, then builds Data.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery

/**
 * Wraps the single "result" field through BuildingSectionAdapter. A missing result leaves Data.result null
 * instead of throwing.
 */
object ResultFieldAdapter : Adapter<PremiseCompassQuery.Data> {
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PremiseCompassQuery.Data {
        var result: PremiseCompassQuery.Result? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> result = BuildingSectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PremiseCompassQuery.Data(
            result = result
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseCompassQuery.Data,
    ) {
        // The key is always written, and a null result is written as JSON null rather than left
        // out.
        writer.name("result")
        BuildingSectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
