/*
 * Describes the FiltersV2 GraphQL query, which asks allGlobalFlatsSpecsV2 for a specs value given
 * an optional city and type. Variable writing goes to CityTypeInputAdapter and response parsing to
 * AllGlobalFlatsSpecsAdapter, while the query text and identifier come from the companion object.
 * Data wraps one nullable AllGlobalFlatsSpecsV2, and each class compares and hashes by all of its
 * fields.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AllGlobalFlatsSpecsAdapter
import app.graphql.adapter.CityTypeInputAdapter

/**
 * Both variables are nullable in the document ($city: ID, $type: String), so both are Optional;
 * city is kept as a Kotlin String even though its GraphQL type is ID.
 */
class FiltersV2Query(val city: Optional<String?>, val type: Optional<String?>, ) : Query<FiltersV2Query.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        CityTypeInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter() = AllGlobalFlatsSpecsAdapter.obj()

    override fun id() =
       OPERATION_ID

    override fun document() =
       DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = OPERATION_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FiltersV2Query) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = city.hashCode()
        // The two fields fold as city.hashCode() * 31 + type.hashCode(), so equal Optional values,
        // such as two Absent, give equal hashes.
        result = result * 31 + type.hashCode()
        return result
     }

     override fun toString() =
        "FiltersV2Query(city=$city, type=${type})"

     companion object Document {
        const val OPERATION_ID: String = "2611bc415211f3062268509de7905bb98fb5a5eca496abfaae2c15deb1cc5e1d"
        const val OPERATION_NAME: String = "FiltersV2"
        /**
         * The query text declares city as ID and type as String, both without a ! mark and so both
         * optional. ${'$'} yields a literal dollar sign in the string.
         */
        val DOCUMENT: String get() = "query FiltersV2(${'$'}city: ID, ${'$'}type: String) { allGlobalFlatsSpecsV2(city: ${'$'}city, type: ${'$'}type) { specs } }"
     }

     /**
      * specs is typed Any?, so callers must check its runtime type before using it; a null specs
      * hashes to 0.
      */
     class AllGlobalFlatsSpecsV2(val specs: Any?, ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AllGlobalFlatsSpecsV2) {
                return false
            }
            if (specs != other.specs) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = specs?.hashCode() ?: 0
            return result
         }

         override fun toString() =
            "AllGlobalFlatsSpecsV2(specs=$specs)"
     }

     class Data(val allGlobalFlatsSpecsV2: AllGlobalFlatsSpecsV2?, ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FiltersV2Query.Data) {
                return false
            }
            if (allGlobalFlatsSpecsV2 != other.allGlobalFlatsSpecsV2) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = allGlobalFlatsSpecsV2?.hashCode() ?: 0
            return result
         }

         override fun toString() =
            "Data(allGlobalFlatsSpecsV2=$allGlobalFlatsSpecsV2)"
     }
}
