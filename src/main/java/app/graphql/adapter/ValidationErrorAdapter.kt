/*
 * Converts one validation error of FeedbackRequestSendMutation, holding an optional list of
 * messages and an optional field name, between JSON and FeedbackRequestSendMutation.Error.
 * FeedbackResponseAdapter calls it for each non-null entry of its errors list. fromJson fills both
 * values by key index, and toJson writes messages, then field.
 */
package app.graphql.adapter

import app.graphql.queries.FeedbackRequestSendMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object ValidationErrorAdapter : Adapter<FeedbackRequestSendMutation.Error> {
    private val RESPONSE_NAMES = listOf("messages", "field")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedbackRequestSendMutation.Error {

        var messages: List<String?>? = null
        var field: String? = null

        loop@ while (true) {
            // The when result is assigned to messages. Branch 1 sets field instead and uses
            // continue to skip that assignment; without it, the branch would have to yield a value
            // for messages.
            messages = when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The list and its entries may both be null, so {"messages": ["a", null]}
                    // gives a two-item list with a null second entry.
                    NullableStringAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                else -> break@loop
            }
        }

        return FeedbackRequestSendMutation.Error(
            messages = messages,
            field = field,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackRequestSendMutation.Error,
    ) {
        writer.name("messages")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.messages)
        writer.name("field")
        NullableStringAdapter
            .toJson(writer, customScalarAdapters, value.field)
    }
}
