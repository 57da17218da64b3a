/*
 * Converts the feedbackRequestMutation object, with an optional ok flag and an optional list of
 * errors, between JSON and FeedbackRequestSendMutation.FeedbackRequestMutation. fromJson fills two
 * locals by key index and builds the object once the loop ends; toJson writes ok, then errors.
 * Each error entry goes to ValidationErrorAdapter, and FeedbackRequestMutationAdapter calls this
 * object for its only field.
 */
package app.graphql.adapter

import app.graphql.queries.FeedbackRequestSendMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedbackResponseAdapter : Adapter<FeedbackRequestSendMutation.FeedbackRequestMutation> {
    private val RESPONSE_NAMES = listOf("ok", "errors")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedbackRequestSendMutation.FeedbackRequestMutation {

        var ok: Boolean? = null
        var errors: List<FeedbackRequestSendMutation.Error?>? = null

        loop@ while (true) {
            // Index 0 is ok and 1 is errors, in RESPONSE_NAMES order, and any other result ends
            // the loop. Neither field is required, so missing keys stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Both the list and each entry may be null. A JSON null for errors gives null,
                    // and [null, {...}] gives a two-item list whose first item is null.
                    errors = ValidationErrorAdapter.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return FeedbackRequestSendMutation.FeedbackRequestMutation(
            ok = ok,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackRequestSendMutation.FeedbackRequestMutation,
    ) {
        writer.name("ok")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
        writer.name("errors")
        ValidationErrorAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.errors)
    }
}
