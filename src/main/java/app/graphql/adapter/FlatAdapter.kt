/*
 * Converts one flat Node of the premises-list query between a JSON object and its Kotlin record.
 * Scalar fields go through the standard Apollo adapters. type goes through UrlAdapter. floor,
 * building, project and features are handed to PlanAdapter, NameAddressAdapter,
 * ReplacedPriceAdapter and NameAdapter2, each wrapped in obj() so that it reads or writes a whole
 * nested object. fromJson accepts fields in any order, while writeFlat always writes them in the
 * order of FLAT_FIELDS and leaves opening and closing the outer object to its caller.
 */
package app.graphql.adapter

import adapters.UrlAdapter
import app.feedback.PropertyType
import app.graphql.queries.PremisesListQuery.Building
import app.graphql.queries.PremisesListQuery.Feature
import app.graphql.queries.PremisesListQuery.Floor
import app.graphql.queries.PremisesListQuery.Node
import app.graphql.queries.PremisesListQuery.Project
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FlatAdapter : Adapter<Node> {
    /**
     * The position of each name is the index that selectName returns, and it must match the
     * numbered branches in fromJson. To add a field, append it here and add a matching branch,
     * write step and constructor argument.
     */
    private val FLAT_FIELDS = listOf(
        "id",
        "article",
        "type",
        "plan",
        "planPngPreview",
        "originalPrice",
        "fullFinalPrice",
        "status",
        "promoStart",
        "number",
        "rooms",
        "area",
        "floor",
        "building",
        "project",
        "features",
        "pk"
    )

    /**
     * Every local starts as null. A field missing from the JSON therefore stays null: it passes
     * through as null for optional fields, and for required ones it fails at the !! checks below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var id: String? = null
        var article: String? = null
        var type: PropertyType? = null
        var plan: Any? = null
        var planPngPreview: Any? = null
        var originalPrice: Double? = null
        var fullFinalPrice: Double? = null
        var status: Int? = null
        var promoStart: Any? = null
        var number: String? = null
        var rooms: Int? = null
        var area: Double? = null
        var floor: Floor? = null
        var building: Building? = null
        var project: Project? = null
        var features: List<Feature?>? = null
        var pk: String? = null
        // The loop reads one listed field per pass and stops on the first selectName result with
        // no branch, which the reader gives once no listed field remains.
        while (true) {
            when (reader.selectName(FLAT_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> article = StringAdapter.fromJson(reader, customScalarAdapters)
                // type is read by UrlAdapter and is required in the returned Node.
                2 -> type =UrlAdapter.fromJson(reader, customScalarAdapters)
                3 -> plan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> planPngPreview = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // fullFinalPrice and area are read with the non-null DoubleAdapter, so a JSON null
                // here throws inside the adapter, before the !! checks are reached.
                6 -> fullFinalPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> promoStart = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                9 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> rooms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> area = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads a nested JSON object with the wrapped adapter, and nullable() lets a
                // JSON null become a Kotlin null instead of failing.
                12 -> floor = PlanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                13 -> building = NameAddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                14 -> project = ReplacedPriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // features is a nullable list whose items are also nullable. For example, [{...},
                // null] gives a two-item list whose second item is null, and a JSON null gives a
                // null list.
                15 -> features = NameAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                16 -> pk = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fields id, article, type, fullFinalPrice, number and area must all be present, or !!
        // throws NullPointerException. The other fields may be missing and stay null.
        return Node(
            id = id!!,
            article = article!!,
            type = type!!,
            plan = plan,
            planPngPreview = planPngPreview,
            originalPrice = originalPrice,
            fullFinalPrice = fullFinalPrice!!,
            status = status,
            promoStart = promoStart,
            number = number!!,
            rooms = rooms,
            area = area!!,
            floor = floor,
            building = building,
            project = project,
            features = features,
            pk = pk,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writeFlat(writer, customScalarAdapters, value)
    }

    /**
     * Writes a name before each value, in the same order as FLAT_FIELDS, and writes null-valued
     * optional fields as explicit JSON nulls instead of leaving them out.
     */
    fun writeFlat(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("article")
        StringAdapter.toJson(writer, customScalarAdapters, value.article)
        writer.name("type")
        UrlAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("plan")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.plan)
        writer.name("planPngPreview")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.planPngPreview)
        writer.name("originalPrice")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)
        writer.name("fullFinalPrice")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.fullFinalPrice)
        writer.name("status")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("promoStart")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.promoStart)
        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("rooms")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rooms)
        writer.name("area")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.area)
        writer.name("floor")
        PlanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.floor)
        writer.name("building")
        NameAddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.building)
        writer.name("project")
        ReplacedPriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.project)
        writer.name("features")
        NameAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.features)
        writer.name("pk")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
