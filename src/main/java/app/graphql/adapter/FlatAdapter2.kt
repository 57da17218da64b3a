/*
 * Converts one flat node of SimilarFlatsQuery, with seventeen fields, between JSON and
 * SimilarFlatsQuery.Node. fromJson keeps one nullable local per field and fills it as selectName
 * matches a key, then builds the Node, checking required fields with !!. toJson writes all
 * seventeen names in the same order. Nested objects go to FloorInfoAdapter, AddressAdapter,
 * ReplacedPriceAdapter2 and NameAdapter3, and the type field is read by UrlAdapter into a
 * PropertyType.
 */
package app.graphql.adapter

import adapters.UrlAdapter
import app.feedback.PropertyType
import app.graphql.queries.SimilarFlatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FlatAdapter2 : Adapter<SimilarFlatsQuery.Node> {
    /**
     * Each name's index here is its branch number in fromJson, so inserting or reordering a name
     * means renumbering every later branch.
     */
    private val RESPONSE_NAMES = listOf("id", "article", "type", "plan", "planPngPreview", "price", "fullFinalPrice", "promoStart", "number", "rooms", "area", "status", "floor", "building", "project", "features", "pk")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SimilarFlatsQuery.Node {

        // All locals start null so that fromJson can tell a missing key from a value it has read;
        // required fields are checked only when the Node is built.
        var id: String? = null
        var article: String? = null
        var type: PropertyType? = null
        var plan: Any? = null
        var planPngPreview: Any? = null
        var price: Double? = null
        var fullFinalPrice: Double? = null
        var promoStart: Any? = null
        var number: String? = null
        var rooms: Int? = null
        var area: Double? = null
        var status: Int? = null
        var floor: SimilarFlatsQuery.Floor? = null
        var building: SimilarFlatsQuery.Building2? = null
        var project: SimilarFlatsQuery.Project? = null
        var features: List<SimilarFlatsQuery.Feature?>? = null
        var pk: String? = null

        loop@ while (true) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any
            // result outside 0 to 16 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> article = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = UrlAdapter.fromJson(reader, customScalarAdapters)
                3 -> plan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> planPngPreview = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // price, fullFinalPrice and area use DoubleAdapter, while rooms and status use
                // NullableIntAdapter, which accepts a JSON null.
                5 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> fullFinalPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> promoStart = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> rooms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> area = DoubleAdapter.fromJson(reader, customScalarAdapters)
                11 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested braces, and nullable() lets a JSON null floor stay null
                // instead of reaching FloorInfoAdapter.
                12 -> floor = FloorInfoAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                13 -> building = AddressAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                14 -> project = ReplacedPriceAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                // features is a nullable list of nullable entries, so a null list and null items
                // inside it are both kept.
                15 -> features = NameAdapter3.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                16 -> pk = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id, article, type, price, fullFinalPrice, number and area are required. If any of these
        // keys was absent, the matching !! throws NullPointerException and no Node is returned.
        // The other ten fields stay null when absent.
        return SimilarFlatsQuery.Node(
            id = id!!,
            article = article!!,
            type = type!!,
            plan = plan,
            planPngPreview = planPngPreview,
            price = price!!,
            fullFinalPrice = fullFinalPrice!!,
            promoStart = promoStart,
            number = number!!,
            rooms = rooms,
            area = area!!,
            status = status,
            floor = floor,
            building = building,
            project = project,
            features = features,
            pk = pk,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SimilarFlatsQuery.Node,
    ) {
        // This method writes only names and values; the surrounding braces come from the caller,
        // such as an obj() wrapper. The order matches RESPONSE_NAMES, so output read back by
        // fromJson fills every field.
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
        
        writer.name("price")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        
        writer.name("fullFinalPrice")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.fullFinalPrice)
        
        writer.name("promoStart")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.promoStart)
        
        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)
        
        writer.name("rooms")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rooms)
        
        writer.name("area")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.area)
        
        writer.name("status")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
        
        // The nullable() wrappers write a null floor, building, project or features as JSON null.
        writer.name("floor")
        FloorInfoAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.floor)
        
        writer.name("building")
        AddressAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.building)
        
        writer.name("project")
        ReplacedPriceAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.project)
        
        writer.name("features")
        NameAdapter3.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.features)
        
        writer.name("pk")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
