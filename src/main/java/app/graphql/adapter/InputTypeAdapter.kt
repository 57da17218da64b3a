/*
 * Serializes the variables of a PremiseImagesQuery into a JSON object: an optional id list and a
 * required idLot string. The adapter only works in the writing direction.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

// Input adapter for PremiseImagesQuery variables
object InputTypeAdapter : Adapter<PremiseImagesQuery> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PremiseImagesQuery {
        // Reading is rejected outright, so this adapter cannot be used to parse a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseImagesQuery
    ) {
        // The optional id is only written when a value was supplied
        if (value.id is Optional.Present) {
            writer.name("id")
            // present() unwraps the Optional. A present null still writes "id": null, and each
            // element of the list may itself be null.
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.id)
        }
        // idLot has no Optional wrapper and is always written.
        writer.name("idLot")
        StringAdapter.toJson(writer, customScalarAdapters, value.idLot)
    }

}
