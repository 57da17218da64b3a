/*
 * Builds an Apollo GraphQL query that fetches a filtered, paged list of flats from
 * allGlobalFlatsV2, returning a total count plus edges that each pair a cursor with a flat's
 * details. The constructor holds twenty Optional paging and filter variables. serializeVariables
 * passes the whole query object to FlatFilterInputAdapter, which writes those variables as JSON.
 * The response is parsed by GlobalFlatsDataAdapter into the nested Data classes declared at the
 * bottom of the class. Equality and hashing cover all twenty variables, so two queries built with
 * the same filters count as the same operation.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.feedback.PropertyType
import app.graphql.adapter.FlatFilterInputAdapter
import app.graphql.adapter.GlobalFlatsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each property feeds the same-named $variable in queryText. Apollo's Optional keeps Absent apart
 * from Present(null), so a filter can be left out or sent explicitly as null. GraphQL ID values,
 * such as building, project and city, are carried here as Kotlin String.
 */
class PremisesListQuery(
    val first: Optional<Int?>,
    val after: Optional<String?>,
    val orderBy: Optional<String?>,
    val type: Optional<String?>,
    val fullFinalPriceMin: Optional<String?>,
    val fullFinalPriceMax: Optional<String?>,
    val areaMin: Optional<String?>,
    val areaMax: Optional<String?>,
    val floorMin: Optional<String?>,
    val floorMax: Optional<String?>,
    val completionDate: Optional<List<String?>?>,
    val building: Optional<List<String?>?>,
    val project: Optional<List<String?>?>,
    val rooms: Optional<List<String?>?>,
    val city: Optional<String?>,
    val features: Optional<List<String?>?>,
    val specialOffers: Optional<List<String?>?>,
    val statuses: Optional<List<String?>?>,
    val section: Optional<List<String?>?>,
    val andSpecialOffers: Optional<List<String?>?>
) : Query<PremisesListQuery.Data> {

    /**
     * The operation text comes from the companion, so the query can be read without creating an
     * instance.
     */
    override fun document(): String = queryText()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * This must match the operation name inside queryText, which is PremisesListV2.
     */
    override fun name(): String = "PremisesListV2"

    /**
     * A fixed string returned as is; nothing here derives it from queryText.
     */
    override fun id(): String = "4dd7f88f6357959b4deebc0ad07bf7509ca9470ab2a77bc2041fc9ab54bb7ad0"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this query and reads the variables straight from its properties, so
        // a new constructor parameter also needs handling there.
        FlatFilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the data adapter so it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<PremisesListQuery.Data> = GlobalFlatsDataAdapter.obj()

    /**
     * Optional values are compared by equality, so Absent and Present(null) differ and two such
     * queries are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremisesListQuery) return false
        if (first != other.first) return false
        if (after != other.after) return false
        if (orderBy != other.orderBy) return false
        if (type != other.type) return false
        if (fullFinalPriceMin != other.fullFinalPriceMin) return false
        if (fullFinalPriceMax != other.fullFinalPriceMax) return false
        if (areaMin != other.areaMin) return false
        if (areaMax != other.areaMax) return false
        if (floorMin != other.floorMin) return false
        if (floorMax != other.floorMax) return false
        if (completionDate != other.completionDate) return false
        if (building != other.building) return false
        if (project != other.project) return false
        if (rooms != other.rooms) return false
        if (city != other.city) return false
        if (features != other.features) return false
        if (specialOffers != other.specialOffers) return false
        if (statuses != other.statuses) return false
        if (section != other.section) return false
        if (andSpecialOffers != other.andSpecialOffers) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same twenty fields that equals checks, in
        // declaration order. For example, hashes a and b for first and after give 31*a+b before
        // the third field is folded in. Int overflow just wraps.
        var result = first.hashCode()
        result = 31 * result + after.hashCode()
        result = 31 * result + orderBy.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fullFinalPriceMin.hashCode()
        result = 31 * result + fullFinalPriceMax.hashCode()
        result = 31 * result + areaMin.hashCode()
        result = 31 * result + areaMax.hashCode()
        result = 31 * result + floorMin.hashCode()
        result = 31 * result + floorMax.hashCode()
        result = 31 * result + completionDate.hashCode()
        result = 31 * result + building.hashCode()
        result = 31 * result + project.hashCode()
        result = 31 * result + rooms.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + specialOffers.hashCode()
        result = 31 * result + statuses.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + andSpecialOffers.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads PremisesListV2Query, not the Kotlin class name.
        return "PremisesListV2Query(" +
            "first=" + first +
            ", after=" + after +
            ", orderBy=" + orderBy +
            ", type=" + type +
            ", fullFinalPriceMin=" + fullFinalPriceMin +
            ", fullFinalPriceMax=" + fullFinalPriceMax +
            ", areaMin=" + areaMin +
            ", areaMax=" + areaMax +
            ", floorMin=" + floorMin +
            ", floorMax=" + floorMax +
            ", completionDate=" + completionDate +
            ", building=" + building +
            ", project=" + project +
            ", rooms=" + rooms +
            ", city=" + city +
            ", features=" + features +
            ", specialOffers=" + specialOffers +
            ", statuses=" + statuses +
            ", section=" + section +
            ", andSpecialOffers=" + andSpecialOffers +
            ")"
    }

    companion object {
        /**
         * The \$ escapes stop Kotlin string templating. Variable names and types here must stay in
         * line with the properties and with FlatFilterInputAdapter's output.
         */
        fun queryText(): String = "query PremisesListV2(\$first: Int, \$after: String, \$orderBy: String, \$type: String, \$fullFinalPriceMin: String, \$fullFinalPriceMax: String, \$areaMin: String, \$areaMax: String, \$floorMin: String, \$floorMax: String, \$completionDate: [String], \$building: [ID], \$project: [ID], \$rooms: [ID], \$city: ID, \$features: [ID], \$specialOffers: [ID], \$statuses: [String], \$section: [ID], \$andSpecialOffers: [ID]) { allGlobalFlatsV2(first: \$first, after: \$after, orderBy: \$orderBy, type: \$type, fullFinalPriceMin: \$fullFinalPriceMin, fullFinalPriceMax: \$fullFinalPriceMax, areaMin: \$areaMin, areaMax: \$areaMax, floorMin: \$floorMin, floorMax: \$floorMax, completionDate: \$completionDate, building: \$building, project: \$project, rooms: \$rooms, city: \$city, features: \$features, specialOffers: \$specialOffers, statuses: \$statuses, section: \$section, andSpecialOffers: \$andSpecialOffers) { totalCount edges { cursor node { id article type plan planPngPreview originalPrice fullFinalPrice status promoStart number rooms area floor { number plan } building { name address } project { name isReplacePrice replacedPrice } features { name } pk } } } }"
    }

    /**
     * These classes mirror the selection set in queryText, and a nullable Kotlin type marks a
     * field that may come back null.
     */
    data class Data(val allGlobalFlatsV2: AllGlobalFlatsV2?) : Query.Data
    data class AllGlobalFlatsV2(val totalCount: Int?, val edges: List<Edge?>)
    /**
     * cursor is the value to pass as after to fetch the page that follows this edge.
     */
    data class Edge(val cursor: String, val node: Node?)
    /**
     * plan, planPngPreview and promoStart are typed Any?, so callers must cast them to use them.
     * The prices and area are Double, and type uses the app's PropertyType.
     */
    data class Node(
        val id: String,
        val article: String,
        val type: PropertyType,
        val plan: Any?,
        val planPngPreview: Any?,
        val originalPrice: Double?,
        val fullFinalPrice: Double,
        val status: Int?,
        val promoStart: Any?,
        val number: String,
        val rooms: Int?,
        val area: Double,
        val floor: Floor?,
        val building: Building?,
        val project: Project?,
        val features: List<Feature?>?,
        val pk: String?
    )
    /**
     * Floor.plan is likewise Any?.
     */
    data class Floor(val number: Int, val plan: Any?)
    data class Building(val name: String, val address: String)
    /**
     * replacedPrice arrives as String, unlike the Double prices on Node.
     */
    data class Project(val name: String, val isReplacePrice: Boolean?, val replacedPrice: String?)
    data class Feature(val name: String)
}
