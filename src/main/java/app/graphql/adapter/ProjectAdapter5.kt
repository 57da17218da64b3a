/*
 * Converts the project object of ParkingInfoQuery between JSON and ParkingInfoQuery.Project. The
 * object has a required slug and two optional price-replacement fields. FlatAdapter3 reaches it
 * through obj().nullable(). It has the same shape as ReplacedPriceAdapter2, except that the first
 * key is slug rather than name.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ParkingInfoQuery

object ProjectAdapter5 : Adapter<ParkingInfoQuery.Project> {
    /**
     * The order of this list must match the when branches: "slug" is 0, "isReplacePrice" is 1 and
     * "replacedPrice" is 2.
     */
    private val RESPONSE_NAMES = listOf("slug", "isReplacePrice", "replacedPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParkingInfoQuery.Project {
        var slug: String? = null
        var isReplacePrice: Boolean? = null
        var replacedPrice: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // slug is the only required field; it is read as a non-null String and checked by
                // the !! below.
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                // isReplacePrice and replacedPrice use nullable adapters, so a JSON null or a
                // missing key leaves them null.
                1 -> isReplacePrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> replacedPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A project object without slug throws NullPointerException at the !!, which aborts
        // parsing of the enclosing node.
        return ParkingInfoQuery.Project(
            slug = slug!!,
            isReplacePrice = isReplacePrice,
            replacedPrice = replacedPrice
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParkingInfoQuery.Project
    ) {
        // Nulls in the two optional fields become explicit JSON nulls, so all three keys are
        // always written.
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("isReplacePrice")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacePrice)
        writer.name("replacedPrice")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.replacedPrice)
    }
}
