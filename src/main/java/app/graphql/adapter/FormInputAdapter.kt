/*
 * Writes the variables of FeedbackRequestSendMutation as JSON. This adapter only serializes:
 * reading the same type back is refused.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.ApplicationInputAdapter
import app.graphql.queries.FeedbackRequestSendMutation

object FormInputAdapter : Adapter<FeedbackRequestSendMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeedbackRequestSendMutation {
        // error() throws IllegalStateException, so any attempt to decode this type fails at once.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackRequestSendMutation
    ) {
        // input is written only when it is a Optional.Present. formKind and isNewsLetter are always
        // written.
        if (value.input is Optional.Present) {
            writer.name("input")
            // present() unwraps the Optional and nullable() handles what is inside it:
            // Optional.Present(null) writes "input": null, while Optional.Absent never reaches
            // this line.
            ApplicationInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.input)
        }
        writer.name("formKind")
        // formKind and isNewsLetter go through the non-null String and Boolean adapters.
        StringAdapter.toJson(writer, customScalarAdapters, value.formKind)
        writer.name("isNewsLetter")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isNewsLetter)
    }
}
