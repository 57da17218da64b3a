/*
 * Turns the similar-flats query's Building2 record into JSON and back, using three required string
 * fields: id, name and address. fromJson gathers the fields in whatever order they arrive and
 * builds the record once the object is done. writeAddress writes only the named fields, without
 * opening or closing the object, so a wrapper such as obj() has to supply the braces.
 */
package app.graphql.adapter

import app.graphql.queries.SimilarFlatsQuery.Building2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AddressAdapter: Adapter<Building2> {

    /**
     * Each index that selectName returns picks a branch below: id is 0, name is 1 and address is
     * 2. A new field must be added to this list and to the when block together.
     */
    private val ADDRESS_FIELDS = listOf("id", "name", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Building2 {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        // Any selectName result that matches no branch ends the loop, and this is how the reader
        // reports that the object has no listed fields left.
        while (true) {
            when (reader.selectName(ADDRESS_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a field never appeared, its local is still null and !! throws NullPointerException.
        // For example, {"id":"1","name":"B"} fails on address.
        return Building2(
            id = id!!,
            name = name!!,
            address = address!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Building2) {
        writeAddress( writer, customScalarAdapters, value)
    }

    fun writeAddress(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Building2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("address")
        StringAdapter.toJson(writer, customScalarAdapters, value.address)
    }
}
