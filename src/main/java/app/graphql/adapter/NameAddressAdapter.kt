/*
 * Reads and writes the building object of PremisesListQuery as JSON, with two required strings,
 * name and address, indexed by their order in FIELD_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesListQuery

object NameAddressAdapter : Adapter<PremisesListQuery.Building> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesListQuery.Building {
        var name: String? = null
        var address: String? = null
        while (true) {
            // Index 0 is name and 1 is address. Any other selectName result builds the Building,
            // and the !! throws NullPointerException if either key was never read.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PremisesListQuery.Building(name = name!!, address = address!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesListQuery.Building) {
        // Writes keys only; the surrounding JSON object is opened and closed by the caller.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("address")
        StringAdapter.toJson(writer, customScalarAdapters, value.address)
    }

    private val FIELD_NAMES = listOf("name", "address")
}
