package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ResidentialProjectsQuery

/**
 * Reads and writes one ResidentialProjectsQuery.Node. The sixteen fields are matched by their
 * position in FIELD_NAMES.
 */
object ProjectAdapter2 : b_2<ResidentialProjectsQuery.Node> {
    override fun b(
        reader: f_2,
        customScalarAdapters: o_2
    ): ResidentialProjectsQuery.Node {
        // Each local stays null until its field is read. If a field appears twice, the last value
        // is kept.
        var id: String? = null
        var slug: String? = null
        var detailProjectId: String? = null
        var name: String? = null
        var minFlatPrice: Int? = null
        var imageDisplay: String? = null
        var logoWhite: Any? = null
        var metro: ResidentialProjectsQuery.Metro? = null
        var transport: ResidentialProjectsQuery.Transport2? = null
        var transportTime: Int? = null
        var deadline: Any? = null
        var flatAreaRange: ResidentialProjectsQuery.FlatAreaRange? = null
        var flatsCount: Int? = null
        var minRateOffers: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null

        while (true) {
            // The index is a position in FIELD_NAMES, so 4 means "minFlatPrice". Reordering that
            // list without renumbering these branches assigns values to the wrong fields.
            when (reader.K1(FIELD_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> slug = d_2.a.b(reader, customScalarAdapters)
                2 -> detailProjectId = d_2.i.b(reader, customScalarAdapters)
                3 -> name = d_2.a.b(reader, customScalarAdapters)
                4 -> minFlatPrice = d_2.b.b(reader, customScalarAdapters)
                5 -> imageDisplay = d_2.i.b(reader, customScalarAdapters)
                6 -> logoWhite = d_2.m.b(reader, customScalarAdapters)
                7 -> metro = d_2.b(d_2.d(NameAdapter)).b(reader, customScalarAdapters)
                8 -> transport = d_2.b(d_2.d(TransportIconAdapter)).b(reader, customScalarAdapters)
                9 -> transportTime = d_2.k.b(reader, customScalarAdapters)
                10 -> deadline = d_2.m.b(reader, customScalarAdapters)
                11 -> flatAreaRange = d_2.b(d_2.d(RangeAdapter)).b(reader, customScalarAdapters)
                12 -> flatsCount = d_2.k.b(reader, customScalarAdapters)
                13 -> minRateOffers = d_2.j.b(reader, customScalarAdapters)
                14 -> latitude = d_2.j.b(reader, customScalarAdapters)
                15 -> longitude = d_2.j.b(reader, customScalarAdapters)
                else -> {
                    // Any index outside 0..15 ends the object. id, slug, name and minFlatPrice are
                    // forced with !!, so a missing or null one throws NullPointerException here.
                    // The other twelve may stay null.
                    return ResidentialProjectsQuery.Node(
                        id = id!!,
                        slug = slug!!,
                        detailProjectId = detailProjectId,
                        name = name!!,
                        minFlatPrice = minFlatPrice!!,
                        imageDisplay = imageDisplay,
                        logoWhite = logoWhite,
                        metro = metro,
                        transport = transport,
                        transportTime = transportTime,
                        deadline = deadline,
                        flatAreaRange = flatAreaRange,
                        flatsCount = flatsCount,
                        minRateOffers = minRateOffers,
                        latitude = latitude,
                        longitude = longitude
                    )
                }
            }
        }
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
        value: ResidentialProjectsQuery.Node
    ) {
        // All sixteen names are written in FIELD_NAMES order every time, null values included, so
        // the output always carries the full set of keys.
        writer.G("id"); d_2.a.a(writer, customScalarAdapters, value.id)
        writer.G("slug"); d_2.a.a(writer, customScalarAdapters, value.slug)
        writer.G("detailProjectId"); d_2.i.a(writer, customScalarAdapters, value.detailProjectId)
        writer.G("name"); d_2.a.a(writer, customScalarAdapters, value.name)
        writer.G("minFlatPrice"); d_2.b.a(writer, customScalarAdapters, value.minFlatPrice)
        writer.G("imageDisplay"); d_2.i.a(writer, customScalarAdapters, value.imageDisplay)
        writer.G("logoWhite"); d_2.m.a(writer, customScalarAdapters, value.logoWhite)
        writer.G("metro"); d_2.b(d_2.d(NameAdapter)).a(writer, customScalarAdapters, value.metro)
        writer.G("transport"); d_2.b(d_2.d(TransportIconAdapter)).a(writer, customScalarAdapters, value.transport)
        writer.G("transportTime"); d_2.k.a(writer, customScalarAdapters, value.transportTime)
        writer.G("deadline"); d_2.m.a(writer, customScalarAdapters, value.deadline)
        writer.G("flatAreaRange"); d_2.b(d_2.d(RangeAdapter)).a(writer, customScalarAdapters, value.flatAreaRange)
        writer.G("flatsCount"); d_2.k.a(writer, customScalarAdapters, value.flatsCount)
        writer.G("minRateOffers"); d_2.j.a(writer, customScalarAdapters, value.minRateOffers)
        writer.G("latitude"); d_2.j.a(writer, customScalarAdapters, value.latitude)
        writer.G("longitude"); d_2.j.a(writer, customScalarAdapters, value.longitude)
    }

    /**
     * Order matters here, because each entry's index is the branch number used in b.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "id", "slug", "detailProjectId", "name", "minFlatPrice", "imageDisplay",
        "logoWhite", "metro", "transport", "transportTime", "deadline",
        "flatAreaRange", "flatsCount", "minRateOffers", "latitude", "longitude"
    )
}
