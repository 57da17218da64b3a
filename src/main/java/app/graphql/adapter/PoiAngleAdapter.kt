/*
 * Reads and writes PremiseCompassQuery.MiniPlanPoint: a required list, miniplanpointangleSet,
 * whose elements are objects parsed by IdAngleAdapter, and an optional string, ppoi. fromJson
 * collects both in locals until selectName stops matching, then builds the result.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery

object PoiAngleAdapter : Adapter<PremiseCompassQuery.MiniPlanPoint> {
    private val RESPONSE_NAMES = listOf("miniplanpointangleSet", "ppoi")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PremiseCompassQuery.MiniPlanPoint {
        var miniplanpointangleSet: List<PremiseCompassQuery.MiniplanpointangleSet>? = null
        var ppoi: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither the list nor its elements has a nullable() wrapper, so JSON null is not
                // accepted at either level.
                0 -> miniplanpointangleSet = IdAngleAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> ppoi = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent miniplanpointangleSet key throws NullPointerException through the !!, while an
        // absent ppoi stays null.
        return PremiseCompassQuery.MiniPlanPoint(
            miniplanpointangleSet = miniplanpointangleSet!!,
            ppoi = ppoi
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseCompassQuery.MiniPlanPoint,
    ) {
        writer.name("miniplanpointangleSet")
        IdAngleAdapter.obj().list().toJson(writer, customScalarAdapters, value.miniplanpointangleSet)
        writer.name("ppoi")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppoi)
    }
}
