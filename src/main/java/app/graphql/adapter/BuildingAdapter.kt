/*
 * Converts a project object of ProjectInfoQuery between its JSON form and the Project model, one
 * field at a time. fromJson collects each of the 21 listed fields into its own local variable,
 * choosing the target by the index the reader reports, and builds Project once no listed key
 * remains. toJson writes the same fields back in list order. Nested objects and lists go to other
 * adapters wrapped in obj(), nullable() and list(), so each level of nullability in the model has
 * a matching wrapper. The enclosing object is opened and closed by the caller, for example an
 * obj() wrapper, not here.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ProjectInfoQuery.City
import app.graphql.queries.ProjectInfoQuery.GallerySlide
import app.graphql.queries.ProjectInfoQuery.Metro
import app.graphql.queries.ProjectInfoQuery.Project
import app.graphql.queries.ProjectInfoQuery.BuildingSet
import app.graphql.queries.ProjectInfoQuery.Transport

object BuildingAdapter : Adapter<Project> {
    /**
     * Positions in this list are the case numbers of the when in fromJson, so inserting or
     * reordering a name shifts every later case. For example, moving "slug" to the front would
     * make case 0 store the slug into _id. toJson spells the names out separately but in this same
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "slug", "detailProjectId", "name", "flatsCount", "imageDisplay", "imageDisplayPin", "logoWhite", "metro", "transport", "transportTime", "deadline", "buildingSet", "gallerySlides", "title", "description", "city", "latitude", "longitude", "tourLink", "panoramaLink")

    /**
     * Fields may arrive in any order and each goes into its own nullable local. A repeated key
     * overwrites the earlier value, and an absent nullable field stays null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
        var _id: String? = null
        var _slug: String? = null
        var _detailProjectId: String? = null
        var _name: String? = null
        var _flatsCount: Int? = null
        var _imageDisplay: String? = null
        var _imageDisplayPin: String? = null
        var _logoWhite: Any? = null
        var _metro: Metro? = null
        var _transport2: Transport? = null
        var _transportTime: Int? = null
        var _deadline: Any? = null
        var _project1: List<BuildingSet?>? = null
        var _gallerySlides: List<GallerySlide?>? = null
        var _title: String? = null
        var _description: String? = null
        var _city: City? = null
        var _latitude: Double? = null
        var _longitude: Double? = null
        var _tourLink: String? = null
        var _panoramaLink: String? = null
        while (true) {
            // selectName returns the position in RESPONSE_NAMES of the next matching key and
            // passes over keys not in the list. When no listed key remains it returns -1, and the
            // else branch ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Required fields use StringAdapter, which expects a JSON string; the nullable
                // adapters used beside them also accept JSON null.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _detailProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _flatsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _imageDisplayPin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // logoWhite and deadline go through NullableAnyAdapter, so whatever JSON value
                // arrives is kept as an untyped Any? rather than a model type.
                7 -> _logoWhite = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> _metro = NameFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> _transport2 = IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                10 -> _transportTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> _deadline = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers apply from the outside in. The outer nullable() accepts
                // "buildingSet": null, list() reads the array, the inner nullable() accepts null
                // entries, and obj() opens each object for FinishDateAdapter. For example, [null,
                // {...}] yields a two-element list whose first entry is null.
                12 -> _project1 = FinishDateAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                13 -> _gallerySlides = IdImageDisplayAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                14 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                15 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                16 -> _city = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                17 -> _latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                18 -> _longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                19 -> _tourLink = StringAdapter.fromJson(reader, customScalarAdapters)
                20 -> _panoramaLink = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! operators enforce the seven fields the model requires: id, slug, name, title,
        // description, tourLink and panoramaLink. If any of them never appeared in the JSON,
        // construction throws NullPointerException instead of returning a partial Project. All
        // other fields pass through as read, or as null when missing.
        return Project(
            id = _id!!,
            slug = _slug!!,
            detailProjectId = _detailProjectId,
            name = _name!!,
            flatsCount = _flatsCount,
            imageDisplay = _imageDisplay,
            imageDisplayPin = _imageDisplayPin,
            logoWhite = _logoWhite,
            metro = _metro,
            transport = _transport2,
            transportTime = _transportTime,
            deadline = _deadline,
            buildingSet = _project1,
            gallerySlides = _gallerySlides,
            title = _title!!,
            description = _description!!,
            city = _city,
            latitude = _latitude,
            longitude = _longitude,
            tourLink = _tourLink!!,
            panoramaLink = _panoramaLink!!
        )
    }

    /**
     * Every field is written unconditionally, so null values appear as explicit JSON nulls rather
     * than omitted keys. Each name call must be followed by exactly one value for the writer to
     * stay consistent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)

        writer.name("detailProjectId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailProjectId)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("flatsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.flatsCount)

        writer.name("imageDisplay")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)

        writer.name("imageDisplayPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplayPin)

        writer.name("logoWhite")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.logoWhite)

        writer.name("metro")
        NameFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metro)

        writer.name("transport")
        IconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.transport)

        writer.name("transportTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.transportTime)

        writer.name("deadline")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deadline)

        writer.name("buildingSet")
        // This uses the same wrapper chain as the read side, so a null list or null entries are
        // written back as JSON null.
        FinishDateAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.buildingSet)

        writer.name("gallerySlides")
        IdImageDisplayAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.gallerySlides)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("city")
        IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.city)

        writer.name("latitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)

        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)

        writer.name("tourLink")
        StringAdapter.toJson(writer, customScalarAdapters, value.tourLink)

        writer.name("panoramaLink")
        StringAdapter.toJson(writer, customScalarAdapters, value.panoramaLink)
    }
}
