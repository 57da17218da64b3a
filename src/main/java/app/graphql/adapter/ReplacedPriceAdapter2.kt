/*
 * Converts the project object of SimilarFlatsQuery between JSON and SimilarFlatsQuery.Project. The
 * object has a required name and two optional price-replacement fields. fromJson gathers the keys
 * in any order and then builds the Project, and toJson writes them back in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.SimilarFlatsQuery

object ReplacedPriceAdapter2 : Adapter<SimilarFlatsQuery.Project> {
    /**
     * The when branches depend on this order: "name" is 0, "isReplacePrice" is 1 and
     * "replacedPrice" is 2.
     */
    private val RESPONSE_NAMES = listOf("name", "isReplacePrice", "replacedPrice")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SimilarFlatsQuery.Project {
        var name: String? = null
        var isReplacePrice: Boolean? = null
        var replacedPrice: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // name is read with the non-null StringAdapter, and its presence is checked by the
                // !! below.
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Both price fields accept a JSON null, and a missing key leaves them null too.
                1 -> isReplacePrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> replacedPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without name throws NullPointerException at the !!; the two price fields may
        // stay null.
        return SimilarFlatsQuery.Project(
            name = name!!,
            isReplacePrice = isReplacePrice,
            replacedPrice = replacedPrice
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarFlatsQuery.Project) {
        // Every key is written, and a null price field becomes an explicit JSON null.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("isReplacePrice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacePrice)
        writer.name("replacedPrice")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.replacedPrice)
    }
}
