/*
 * Writes the variables of Project3dTourQuery as JSON. Both variables are Optionals and are written
 * only when present, and decoding this type is refused.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.Project3dTourQuery

object ProjectFilterInputAdapter : Adapter<Project3dTourQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Project3dTourQuery {
        // error() throws IllegalStateException, so decoding this type always fails.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Project3dTourQuery
    ) {
        // A field that is not a Optional.Present is skipped, so its key is left out of the output.
        if (value.projectId is Optional.Present) {
            writer.name("projectId")
            // Optional.Present(null) writes "projectId": null, while a present string writes that
            // string.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.projectId)
        }
        if (value.kinds is Optional.Present) {
            writer.name("kinds")
            // The chain goes from outside in: present() unwraps the Optional, nullable() allows a
            // null list, and list() writes each item through NullableStringAdapter. For example,
            // Present(listOf("a", null)) writes ["a", null].
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.kinds)
        }
    }
}
