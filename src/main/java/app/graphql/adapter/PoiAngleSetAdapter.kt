/*
 * Reads and writes the compass object of PremiseImagesQuery, which consists of an optional ppoi
 * string and a required list of angle objects parsed by AngleAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseImagesQuery.MiniplanpointangleSet
import app.graphql.queries.PremiseImagesQuery.Compass

object PoiAngleSetAdapter : Adapter<Compass> {
    private val RESPONSE_NAMES: List<String> = listOf("ppoi", "miniplanpointangleSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Compass {
        var _ppoi: String? = null
        var _miniplanpointangleSet: List<MiniplanpointangleSet>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _ppoi = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // With no nullable() wrapper at either level, this chain reads only a JSON array
                // of objects. A null in place of the array, or in place of one of its entries, is
                // not accepted.
                1 -> _miniplanpointangleSet = AngleAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The cast makes the local non-null for Compass. If "miniplanpointangleSet" never
        // appeared, the local is still null and the cast throws, so the key is effectively
        // required.
        @Suppress("UNCHECKED_CAST")
        return Compass(
            ppoi = _ppoi,
            miniplanpointangleSet = _miniplanpointangleSet as List<MiniplanpointangleSet>
        )
    }

    /**
     * ppoi is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Compass) {
        writer.name("ppoi")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppoi)

        writer.name("miniplanpointangleSet")
        // Elements are typed as non-null MiniplanpointangleSet, unlike the edge lists elsewhere. The element
        // adapter here has no extra wrapping step.
        AngleAdapter.obj().list().toJson(writer, customScalarAdapters, value.miniplanpointangleSet)
    }
}
