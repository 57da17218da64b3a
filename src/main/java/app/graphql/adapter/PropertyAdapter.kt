/*
 * Converts one premises node of PremisesInfoQuery to and from JSON, handing nested values to other
 * adapters: building to LocationAdapter, features to FlatNameAdapter, project to ProjectAdapter,
 * floor to NumberValueAdapter and type to UrlAdapter. fromJson collects fifteen fields into locals
 * keyed by their position in RESPONSE_NAMES, then builds the Node and fails if a required one is
 * missing. toJson writes every field in list order, nulls included, so fromJson can read its
 * output back.
 */
package app.graphql.adapter

import app.feedback.PropertyType
import adapters.UrlAdapter
import app.graphql.queries.PremisesInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PropertyAdapter : Adapter<PremisesInfoQuery.Node> {
    /**
     * Each name's position is the number its when branch in fromJson matches, e.g. "area" is 4 and
     * "pk" is 14; adding or moving a name needs the same change there.
     */
    private val RESPONSE_NAMES = listOf(
        "id", "article", "type", "rooms", "area", "status",
        "building", "buildingTotalFloor", "fullFinalPrice", "originalPrice", "features", "project", "floor",
        "number", "pk"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesInfoQuery.Node {
        // The locals are declared in a different order from RESPONSE_NAMES; only the branch
        // numbers tie them to names.
        var area: Double? = null
        var id: String? = null
        var article: String? = null
        var type: PropertyType? = null
        var rooms: Int? = null
        var fullFinalPrice: Double? = null
        var status: Int? = null
        var building: PremisesInfoQuery.Building? = null
        var buildingTotalFloor: Int? = null
        var originalPrice: Double? = null
        var features: List<PremisesInfoQuery.Feature?>? = null
        var project: PremisesInfoQuery.Project? = null
        var floor: PremisesInfoQuery.Floor? = null
        var number: String? = null
        var pk: String? = null

        while (true) {
            // Names may arrive in any order: for {"area": 41.5, "id": "7"} selectName returns 4
            // and then 0, and -1 once no listed name remains.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> article = StringAdapter.fromJson(reader, customScalarAdapters)
                // type is read through UrlAdapter, which yields a PropertyType here.
                2 -> type = UrlAdapter.fromJson(reader, customScalarAdapters)
                3 -> rooms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> area = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> building = LocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> buildingTotalFloor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> fullFinalPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                9 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and its elements may be null: "features": null gives null, and
                // [null, {...}] keeps the null element in the list.
                10 -> features = FlatNameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                11 -> project = ProjectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                12 -> floor = NumberValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                13 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
                14 -> pk = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, article, type, area, fullFinalPrice and number are required, so a node lacking any
        // of them throws a NullPointerException here; the other nine fields stay null when absent.
        return PremisesInfoQuery.Node(
            id!!,
            article!!,
            type!!,
            rooms,
            area!!,
            status,
            building,
            buildingTotalFloor,
            fullFinalPrice!!,
            originalPrice,
            features,
            project, floor,
            number!!,
            pk
        )
    }

    /**
     * Fields are written in RESPONSE_NAMES order and none is skipped, so a null rooms still
     * produces "rooms": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesInfoQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("article")
        StringAdapter.toJson(writer, customScalarAdapters, value.article)

        writer.name("type")
        UrlAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("rooms")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rooms)

        writer.name("area")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.area)

        writer.name("status")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)

        writer.name("building")
        LocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.building)

        writer.name("buildingTotalFloor")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.buildingTotalFloor)

        writer.name("fullFinalPrice")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.fullFinalPrice)

        writer.name("originalPrice")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)

        writer.name("features")
        // The wrappers match those in fromJson, so features is written as a JSON array of objects
        // or as null.
        FlatNameAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.features)

        writer.name("project")
        ProjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.project)

        writer.name("floor")
        NumberValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.floor)

        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)

        writer.name("pk")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
