/*
 * Converts AllOfficesQuery.Node1 between JSON and Kotlin. The node has four required strings (id,
 * slug, name, title), nullable longitude and latitude as doubles, and nullable detailProjectId and
 * image strings. NodeAdapter3 reaches it through obj().nullable(), so fromJson reads inside an
 * object that is already open. Each name's position in RESPONSE_NAMES selects its branch in
 * fromJson, and toJson writes the fields in that same list order.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Generated data adapter for ProjectNode
object PlaceAdapter : Adapter<AllOfficesQuery.Node1> {
    /**
     * The order of this list fixes the when branch indices. For example, selectName returning 5
     * means "longitude", so inserting a name in the middle requires shifting every later branch
     * number.
     */
    private val RESPONSE_NAMES = listOf("id", "detailProjectId", "slug", "name", "title", "longitude", "latitude", "imageDisplay", "imageDisplayPin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllOfficesQuery.Node1 {
        var id: String? = null
        var detailProjectId: String? = null
        var slug: String? = null
        var name: String? = null
        var title: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var imageDisplay: String? = null
        var imageDisplayPin: String? = null

        // Each matched name fills its local variable. Any return value without a branch ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // detailProjectId goes through the nullable adapter, so a JSON null is stored as
                // null rather than rejected.
                1 -> detailProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Coordinates use the nullable double adapter, so a node without a location yields
                // null longitude and latitude instead of an error.
                5 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> imageDisplayPin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, slug, name and title are required, and if any of them was never read, !! throws
        // NullPointerException. The five nullable fields are passed through as read, or as null
        // when absent.
        return AllOfficesQuery.Node1(
            id = id!!,
            detailProjectId = detailProjectId,
            slug = slug!!,
            name = name!!,
            title = title!!,
            longitude = longitude,
            latitude = latitude,
            imageDisplay = imageDisplay,
            imageDisplayPin = imageDisplayPin
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.Node1
    ) {
        // Required fields are written through StringAdapter and optional ones through the nullable
        // adapters, mirroring the read side so a round trip keeps nulls.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("detailProjectId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailProjectId)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        writer.name("latitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("imageDisplay")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
        writer.name("imageDisplayPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplayPin)
    }
}
