/*
 * Reads and writes a WindowviewangleSet, an object with one required integer angle.
 * PoiWindowAdapter uses it through obj().list() for each element of a windowviewangleSet array,
 * and that wrapper opens and closes the surrounding braces.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Generated data adapter for the nested WindowviewangleSet (inside Windows)
object AngleAdapter2 : Adapter<PremiseImagesQuery.WindowviewangleSet> {
    private val RESPONSE_NAMES = listOf("angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiseImagesQuery.WindowviewangleSet {
       var angle: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> angle = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response never contains the angle name, angle stays null and !! throws
        // NullPointerException instead of building an object with a missing value.
        return PremiseImagesQuery.WindowviewangleSet(angle = angle!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseImagesQuery.WindowviewangleSet
    ) {
        writer.name("angle")
        IntAdapter.toJson(writer, customScalarAdapters, value.angle)
    }
}
