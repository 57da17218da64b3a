/*
 * Describes the FlatsCountV2 GraphQL query, which sends seventeen optional filter variables to
 * allGlobalFlatsFacetsV2 and reads back a count and a facets value. The constructor holds the
 * filters, and SearchFilterInputAdapter writes them as variables. AllGlobalFlatsFacetsAdapter
 * parses the reply into FlatsCountV2Data, which wraps one nullable FlatsFacetsResult. The
 * companion object supplies the query text, name and identifier. equals, hashCode and toString
 * each walk all seventeen fields in constructor order, so two queries with equal filters compare
 * and hash alike.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AllGlobalFlatsFacetsAdapter
import app.graphql.adapter.SearchFilterInputAdapter

/**
 * Every filter is Optional because each variable in the document is nullable, and the list filters
 * also allow null elements. Price, area and floor bounds are carried as strings, matching their
 * String type in the query, so no number parsing or range check happens here.
 */
class FlatsCountV2Query(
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
    val andSpecialOffers: Optional<List<String?>?>,
) : Query<FlatsCountV2Query.FlatsCountV2Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        SearchFilterInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter() = AllGlobalFlatsFacetsAdapter.obj()

    override fun id() =
        OPERATION_ID

    override fun document() =
        DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = OPERATION_NAME

    /**
     * Returns false at the first differing field. Absent and Present(null) differ, so an unset
     * filter and an explicitly null one give unequal queries. List filters compare element by
     * element in order, so [a, b] and [b, a] are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FlatsCountV2Query) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (fullFinalPriceMin != other.fullFinalPriceMin) {
            return false
        }
        if (fullFinalPriceMax != other.fullFinalPriceMax) {
            return false
        }
        if (areaMin != other.areaMin) {
            return false
        }
        if (areaMax != other.areaMax) {
            return false
        }
        if (floorMin != other.floorMin) {
            return false
        }
        if (floorMax != other.floorMax) {
            return false
        }
        if (completionDate != other.completionDate) {
            return false
        }
        if (building != other.building) {
            return false
        }
        if (project != other.project) {
            return false
        }
        if (rooms != other.rooms) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (features != other.features) {
            return false
        }
        if (specialOffers != other.specialOffers) {
            return false
        }
        if (statuses != other.statuses) {
            return false
        }
        if (section != other.section) {
            return false
        }
        if (andSpecialOffers != other.andSpecialOffers) {
            return false
        }
        return true
    }

    /**
     * Uses the same 31-multiplier fold, in the same field order as equals. With seventeen terms
     * the Int result can overflow and wrap, which does no harm, since only equal inputs need equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + fullFinalPriceMin.hashCode()
        result = result * 31 + fullFinalPriceMax.hashCode()
        result = result * 31 + areaMin.hashCode()
        result = result * 31 + areaMax.hashCode()
        result = result * 31 + floorMin.hashCode()
        result = result * 31 + floorMax.hashCode()
        result = result * 31 + completionDate.hashCode()
        result = result * 31 + building.hashCode()
        result = result * 31 + project.hashCode()
        result = result * 31 + rooms.hashCode()
        result = result * 31 + city.hashCode()
        result = result * 31 + features.hashCode()
        result = result * 31 + specialOffers.hashCode()
        result = result * 31 + statuses.hashCode()
        result = result * 31 + section.hashCode()
        result = result * 31 + andSpecialOffers.hashCode()
        return result
    }

    override fun toString() =
        "FlatsCountV2Query(type=$type, fullFinalPriceMin=$fullFinalPriceMin, fullFinalPriceMax=$fullFinalPriceMax, areaMin=$areaMin, areaMax=$areaMax, floorMin=$floorMin, floorMax=$floorMax, completionDate=$completionDate, building=$building, project=$project, rooms=$rooms, city=$city, features=$features, specialOffers=$specialOffers, statuses=$statuses, section=$section, andSpecialOffers=$andSpecialOffers)"

    companion object Document {
        const val OPERATION_ID: String = "bed0909104cdc107bb0f7818fce4bbc6ca72c82e047f1b5aaac7120dc3e73ae1"
        const val OPERATION_NAME: String = "FlatsCountV2"
        /**
         * Seventeen variables, each bound to the argument of the same name. building, project,
         * rooms, features, specialOffers, section and andSpecialOffers are [ID], while
         * completionDate and statuses are [String]; all of them are held as List<String?> in
         * Kotlin.
         */
        val DOCUMENT: String get() = "query FlatsCountV2(${'$'}type: String, ${'$'}fullFinalPriceMin: String, ${'$'}fullFinalPriceMax: String, ${'$'}areaMin: String, ${'$'}areaMax: String, ${'$'}floorMin: String, ${'$'}floorMax: String, ${'$'}completionDate: [String], ${'$'}building: [ID], ${'$'}project: [ID], ${'$'}rooms: [ID], ${'$'}city: ID, ${'$'}features: [ID], ${'$'}specialOffers: [ID], ${'$'}statuses: [String], ${'$'}section: [ID], ${'$'}andSpecialOffers: [ID]) { allGlobalFlatsFacetsV2(type: ${'$'}type, fullFinalPriceMin: ${'$'}fullFinalPriceMin, fullFinalPriceMax: ${'$'}fullFinalPriceMax, areaMin: ${'$'}areaMin, areaMax: ${'$'}areaMax, floorMin: ${'$'}floorMin, floorMax: ${'$'}floorMax, completionDate: ${'$'}completionDate, building: ${'$'}building, project: ${'$'}project, rooms: ${'$'}rooms, city: ${'$'}city, features: ${'$'}features, specialOffers: ${'$'}specialOffers, statuses: ${'$'}statuses, section: ${'$'}section, andSpecialOffers: ${'$'}andSpecialOffers) { count facets } }"
     }

     /**
      * Holds the reply of allGlobalFlatsFacetsV2. count is null when the server sends null, and
      * facets is typed Any?, so callers must check its runtime shape.
      */
     class FlatsFacetsResult(
        val count: Int?,
        val facets: Any?,
     ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FlatsFacetsResult) {
                return false
            }
            if (count != other.count) {
                return false
            }
            if (facets != other.facets) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null count or null facets adds 0; for example, count 5 with null facets hashes to
            // 5 * 31 + 0 = 155.
            var result = count?.hashCode() ?: 0
            result = result * 31 + (facets?.hashCode() ?: 0)
            return result
         }

         override fun toString() =
            "AllGlobalFlatsFacetsV2(count=$count, facets=$facets)"
     }

     /**
      * The data holder returned by parsing. A null allGlobalFlatsFacetsV2 compares equal only to
      * another null value and hashes to 0.
      */
     class FlatsCountV2Data(val allGlobalFlatsFacetsV2: FlatsFacetsResult?, ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FlatsCountV2Query.FlatsCountV2Data) {
                return false
            }
            if (allGlobalFlatsFacetsV2 != other.allGlobalFlatsFacetsV2) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = allGlobalFlatsFacetsV2?.hashCode() ?: 0
            return result
         }

         override fun toString() =
            "Data(allGlobalFlatsFacetsV2=$allGlobalFlatsFacetsV2)"
     }
}
