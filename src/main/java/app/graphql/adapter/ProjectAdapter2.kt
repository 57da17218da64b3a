/*
 * Maps one residential project node of ResidentialProjectsQuery to and from JSON, with sixteen
 * fields. fromJson collects each field into a local variable as selectName reports its index in
 * FIELD_NAMES, then builds the Node once no listed name follows. toJson writes all sixteen keys in
 * the same order. Scalars go through the library's String, Int, Double and Any adapters. The three
 * nested objects, metro, transport and flatAreaRange, go through NameAdapter, TransportIconAdapter
 * and RangeAdapter, each wrapped in obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ResidentialProjectsQuery

object ProjectAdapter2 : Adapter<ResidentialProjectsQuery.Node> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ResidentialProjectsQuery.Node {
        // Every local starts as null, which is also the final value of an optional field whose key
        // never appears.
        var id: String? = null
        var slug: String? = null
        var detailProjectId: String? = null
        var name: String? = null
        var minFlatPrice: Int? = null
        var imageDisplay: String? = null
        var logoWhite: Any? = null
        var metro: ResidentialProjectsQuery.Metro? = null
        var transport: ResidentialProjectsQuery.Transport? = null
        var transportTime: Int? = null
        var deadline: Any? = null
        var flatAreaRange: ResidentialProjectsQuery.FlatAreaRange? = null
        var flatsCount: Int? = null
        var minRateOffers: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null

        // The loop runs once per key, and a key that appears twice overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The when indices must match positions in FIELD_NAMES, so reordering or inserting
                // a name there shifts every case below.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> detailProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // minFlatPrice uses IntAdapter, which, unlike the NullableIntAdapter used for
                // transportTime and flatsCount, does not accept JSON null.
                4 -> minFlatPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // logoWhite and deadline are untyped: NullableAnyAdapter returns whatever JSON
                // value appears, such as a string, number, map or list, or null.
                6 -> logoWhite = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // metro, transport and flatAreaRange read nested objects and become null when
                // their value is JSON null.
                7 -> metro = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> transport = TransportIconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> transportTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> deadline = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                11 -> flatAreaRange = RangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                12 -> flatsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                13 -> minRateOffers = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                14 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                15 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // id, slug, name and minFlatPrice are required. If any was never read, its !!
                    // throws NullPointerException and no Node is returned; the other twelve fields
                    // pass through as null.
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

    /**
     * Writes keys without opening an object, so the caller must have started one. Each key is
     * always written, with JSON null for null optional values.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResidentialProjectsQuery.Node
    ) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("slug"); StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("detailProjectId"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailProjectId)
        writer.name("name"); StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("minFlatPrice"); IntAdapter.toJson(writer, customScalarAdapters, value.minFlatPrice)
        writer.name("imageDisplay"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
        writer.name("logoWhite"); NullableAnyAdapter.toJson(writer, customScalarAdapters, value.logoWhite)
        writer.name("metro"); NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metro)
        writer.name("transport"); TransportIconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.transport)
        writer.name("transportTime"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.transportTime)
        writer.name("deadline"); NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deadline)
        writer.name("flatAreaRange"); RangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.flatAreaRange)
        writer.name("flatsCount"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.flatsCount)
        writer.name("minRateOffers"); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minRateOffers)
        writer.name("latitude"); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude"); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    /**
     * The order sets the index each name gets from selectName. For example, "flatAreaRange" at
     * position 11 is routed to RangeAdapter.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "id", "slug", "detailProjectId", "name", "minFlatPrice", "imageDisplay",
        "logoWhite", "metro", "transport", "transportTime", "deadline",
        "flatAreaRange", "flatsCount", "minRateOffers", "latitude", "longitude"
    )
}
