/*
 * Reads and writes the top-level data of PremiseImagesQuery, which consists of two optional
 * objects, images and tabs, each parsed by its own adapter inside obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseImagesQuery.Data
import app.graphql.queries.PremiseImagesQuery.Images
import app.graphql.queries.PremiseImagesQuery.Tabs

object ImagesTabsAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("images", "tabs")

    /**
     * The two keys may arrive in either order. A missing key leaves that part null, so callers
     * must handle Data that has no images or no tabs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _images: Images? = null
        var _tabs: Tabs? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _images = PlanEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _tabs = MediaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            images = _images,
            tabs = _tabs
        )
    }

    /**
     * Both keys are always written, so a null part becomes an explicit JSON null rather than a
     * missing key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("images")
        PlanEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.images)

        writer.name("tabs")
        MediaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tabs)
    }
}
