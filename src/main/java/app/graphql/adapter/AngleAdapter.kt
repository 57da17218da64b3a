/*
 * Converts the one-field angle object of the premise-images response between JSON and
 * MiniplanpointangleSet. Callers wrap it with obj(), which opens and closes the JSON object, so
 * fromJson only reads names and toJson only writes them.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AngleAdapter : Adapter<PremiseImagesQuery.MiniplanpointangleSet> {
    private val responseNames = listOf<String>(
        "angle",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PremiseImagesQuery.MiniplanpointangleSet {
        var angle: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A repeated "angle" name overwrites the earlier value, and any index other than 0
                // ends the loop.
                0 -> angle = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "angle" never appeared, angle is still null here and angle!! throws
        // NullPointerException.
        return PremiseImagesQuery.MiniplanpointangleSet(
            angle = angle!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseImagesQuery.MiniplanpointangleSet
    ) {
        writer.name("angle")
        IntAdapter.toJson(writer, customScalarAdapters, value.angle)
    }
}
