/*
 * Writes the variables of ParkingInfoQuery as JSON, and refuses to decode them. Each variable is
 * written only when it is an Optional.Present.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.ParkingInfoQuery

object SearchInputAdapter : Adapter<ParkingInfoQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ParkingInfoQuery {
        // error() throws IllegalStateException, so decoding this type always fails.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParkingInfoQuery
    ) {
        // id and type are each written only when they are a Optional.Present. Otherwise their key is
        // left out.
        if (value.id is Optional.Present) {
            writer.name("id")
            // id is a nullable list of nullable strings: Present(null) writes "id": null, and
            // Present(listOf("1", null)) writes ["1", null].
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id)
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            // type is a single nullable string, so Present(null) writes "type": null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
        }
    }
}
