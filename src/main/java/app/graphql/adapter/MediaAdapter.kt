/*
 * Converts the tabs object of the premise-images response, which groups three optional
 * sub-objects: images, windows and compass. Each one goes to its own adapter through
 * obj().nullable(), so a JSON null or an absent name leaves the Kotlin field null instead of
 * failing. toJson writes all three names every time, so an absent name comes back out as an
 * explicit null.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MediaAdapter : Adapter<PremiseImagesQuery.Tabs> {
    private val responseNames = listOf<String>(
        "images",
        "windows",
        "compass",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PremiseImagesQuery.Tabs {
        var images: PremiseImagesQuery.Images1? = null
        var windows: PremiseImagesQuery.Windows? = null
        var compass: PremiseImagesQuery.Compass? = null
        // Values are taken in whatever order the JSON gives them, and any index outside 0..2 ends
        // the loop.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> images = PlanPreviewAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                1 -> windows = PoiWindowAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> compass = PoiAngleSetAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // Nothing here is asserted with !!, so an empty object yields Tabs with all three fields
        // null.
        return PremiseImagesQuery.Tabs(
            images = images,
            windows = windows,
            compass = compass
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseImagesQuery.Tabs
    ) {
        writer.name("images")
        PlanPreviewAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.images)
        writer.name("windows")
        PoiWindowAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.windows)
        writer.name("compass")
        PoiAngleSetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.compass)
    }
}
