/*
 * Converts PremiseImagesQuery.Windows between JSON and Kotlin: an optional ppoi string and a
 * required list of view angles. Each list element is an object read by AngleAdapter2 through
 * obj(), so a windowviewangleSet of [{"angle": 90}] becomes a one-element list whose angle is 90.
 * Reading happens inside an object its caller has opened.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

// Generated data adapter for Windows object (ppoi, windowviewangleSet)
object PoiWindowAdapter : Adapter<PremiseImagesQuery.Windows> {
    private val RESPONSE_NAMES = listOf("ppoi", "windowviewangleSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiseImagesQuery.Windows {
        var ppoi: String? = null
        var windowviewangleSet: List<PremiseImagesQuery.WindowviewangleSet>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ppoi = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The array goes through list() without nullable(), and the result is later
                // asserted non-null with !!.
                1 -> windowviewangleSet = AngleAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing windowviewangleSet name throws at !!, while a missing ppoi just leaves it
        // null. An empty array yields an empty list and is accepted.
        return PremiseImagesQuery.Windows(
            ppoi = ppoi,
            windowviewangleSet = windowviewangleSet!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseImagesQuery.Windows
    ) {
        writer.name("ppoi")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppoi)
        writer.name("windowviewangleSet")
        // obj() writes each element inside its own braces, so the array is emitted as a list of
        // {"angle": ...} objects.
        AngleAdapter2.obj().list().toJson(writer, customScalarAdapters, value.windowviewangleSet)
    }
}
