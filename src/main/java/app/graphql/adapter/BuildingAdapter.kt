package app.graphql.adapter

import app.graphql.queries.ProjectInfoQuery.City
import app.graphql.queries.ProjectInfoQuery.Compass2
import app.graphql.queries.ProjectInfoQuery.Metro
import app.graphql.queries.ProjectInfoQuery.Project
import app.graphql.queries.ProjectInfoQuery.Project1
import app.graphql.queries.ProjectInfoQuery.Transport2

object BuildingAdapter : K3.b_2<Project> {
    /**
     * Branch numbers in the read loop follow this list's positions, e.g. "latitude" is position
     * 17. Inserting or reordering a name means renumbering every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "slug", "detailProjectId", "name", "flatsCount", "imageDisplay", "imageDisplayPin", "logoWhite", "metro", "transport", "transportTime", "deadline", "buildingSet", "gallerySlides", "title", "description", "city", "latitude", "longitude", "tourLink", "panoramaLink")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Project {
        var _id: String? = null
        var _slug: String? = null
        var _detailProjectId: String? = null
        var _name: String? = null
        var _flatsCount: Int? = null
        var _imageDisplay: String? = null
        var _imageDisplayPin: String? = null
        var _logoWhite: Any? = null
        var _metro: Metro? = null
        var _transport2: Transport2? = null
        var _transportTime: Int? = null
        var _deadline: Any? = null
        var _project1: List<Project1?>? = null
        var _gallerySlides: List<Compass2?>? = null
        var _title: String? = null
        var _description: String? = null
        var _city: City? = null
        var _latitude: Double? = null
        var _longitude: Double? = null
        var _tourLink: String? = null
        var _panoramaLink: String? = null
        // A value with no matching branch ends the loop. Fields never seen stay null.
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _id = K3.d_2.a.b(reader, customScalarAdapters)
                1 -> _slug = K3.d_2.a.b(reader, customScalarAdapters)
                // detailProjectId, imageDisplay and imageDisplayPin use a different adapter than
                // id or slug, and stay nullable in the result.
                2 -> _detailProjectId = K3.d_2.i.b(reader, customScalarAdapters)
                3 -> _name = K3.d_2.a.b(reader, customScalarAdapters)
                4 -> _flatsCount = K3.d_2.k.b(reader, customScalarAdapters)
                5 -> _imageDisplay = K3.d_2.i.b(reader, customScalarAdapters)
                6 -> _imageDisplayPin = K3.d_2.i.b(reader, customScalarAdapters)
                7 -> _logoWhite = K3.d_2.m.b(reader, customScalarAdapters)
                // Each nested object uses the same adapter chain in the write method below. Keep
                // the pairs identical.
                8 -> _metro = K3.d_2.b(K3.d_2.d(NameFieldAdapter, false)).b(reader, customScalarAdapters)
                9 -> _transport2 = K3.d_2.b(K3.d_2.d(IconAdapter, false)).b(reader, customScalarAdapters)
                10 -> _transportTime = K3.d_2.k.b(reader, customScalarAdapters)
                11 -> _deadline = K3.d_2.m.b(reader, customScalarAdapters)
                // Response key "buildingSet" fills _project1, and "transport" fills _transport2.
                // Local names differ from the keys, so search by key when renaming.
                12 -> _project1 = K3.d_2.b(K3.d_2.a(K3.d_2.b(K3.d_2.d(FinishDateAdapter, false)))).b(reader, customScalarAdapters)
                13 -> _gallerySlides = K3.d_2.b(K3.d_2.a(K3.d_2.b(K3.d_2.d(IdImageDisplayAdapter, false)))).b(reader, customScalarAdapters)
                14 -> _title = K3.d_2.a.b(reader, customScalarAdapters)
                15 -> _description = K3.d_2.a.b(reader, customScalarAdapters)
                16 -> _city = K3.d_2.b(K3.d_2.d(IdAdapter, false)).b(reader, customScalarAdapters)
                // latitude and longitude are independent. One may be null while the other is set,
                // and nothing here checks them as a pair.
                17 -> _latitude = K3.d_2.j.b(reader, customScalarAdapters)
                18 -> _longitude = K3.d_2.j.b(reader, customScalarAdapters)
                19 -> _tourLink = K3.d_2.a.b(reader, customScalarAdapters)
                20 -> _panoramaLink = K3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, slug, name, title, description, tourLink and panoramaLink are forced non-null. A
        // response missing any of them throws instead of giving a partial Project.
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
     * Every field is written, nulls included, in RESPONSE_NAMES order, with the same adapter per
     * field as the read path.
     */
    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Project) {
        writer.G("id")
        K3.d_2.a.a(writer, customScalarAdapters, value.id)

        writer.G("slug")
        K3.d_2.a.a(writer, customScalarAdapters, value.slug)

        writer.G("detailProjectId")
        K3.d_2.i.a(writer, customScalarAdapters, value.detailProjectId)

        writer.G("name")
        K3.d_2.a.a(writer, customScalarAdapters, value.name)

        writer.G("flatsCount")
        K3.d_2.k.a(writer, customScalarAdapters, value.flatsCount)

        writer.G("imageDisplay")
        K3.d_2.i.a(writer, customScalarAdapters, value.imageDisplay)

        writer.G("imageDisplayPin")
        K3.d_2.i.a(writer, customScalarAdapters, value.imageDisplayPin)

        writer.G("logoWhite")
        K3.d_2.m.a(writer, customScalarAdapters, value.logoWhite)

        writer.G("metro")
        K3.d_2.b(K3.d_2.d(NameFieldAdapter, false)).a(writer, customScalarAdapters, value.metro)

        writer.G("transport")
        K3.d_2.b(K3.d_2.d(IconAdapter, false)).a(writer, customScalarAdapters, value.transport)

        writer.G("transportTime")
        K3.d_2.k.a(writer, customScalarAdapters, value.transportTime)

        writer.G("deadline")
        K3.d_2.m.a(writer, customScalarAdapters, value.deadline)

        writer.G("buildingSet")
        K3.d_2.b(K3.d_2.a(K3.d_2.b(K3.d_2.d(FinishDateAdapter, false)))).a(writer, customScalarAdapters, value.buildingSet)

        writer.G("gallerySlides")
        K3.d_2.b(K3.d_2.a(K3.d_2.b(K3.d_2.d(IdImageDisplayAdapter, false)))).a(writer, customScalarAdapters, value.gallerySlides)

        writer.G("title")
        K3.d_2.a.a(writer, customScalarAdapters, value.title)

        writer.G("description")
        K3.d_2.a.a(writer, customScalarAdapters, value.description)

        writer.G("city")
        K3.d_2.b(K3.d_2.d(IdAdapter, false)).a(writer, customScalarAdapters, value.city)

        writer.G("latitude")
        K3.d_2.j.a(writer, customScalarAdapters, value.latitude)

        writer.G("longitude")
        K3.d_2.j.a(writer, customScalarAdapters, value.longitude)

        writer.G("tourLink")
        K3.d_2.a.a(writer, customScalarAdapters, value.tourLink)

        writer.G("panoramaLink")
        K3.d_2.a.a(writer, customScalarAdapters, value.panoramaLink)
    }
}
