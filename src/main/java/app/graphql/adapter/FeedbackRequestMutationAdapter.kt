/*
 * Converts the data object of FeedbackRequestSendMutation to and from JSON; it holds one optional
 * feedbackRequestMutation field. fromJson reads names in a loop and hands that field's object to
 * FeedbackResponseAdapter, wrapped by obj() and nullable(), so a JSON null gives a null field.
 * toJson writes the same name and uses the same wrapped adapter.
 */
package app.graphql.adapter

import app.graphql.queries.FeedbackRequestSendMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedbackRequestMutationAdapter : Adapter<FeedbackRequestSendMutation.Data> {
    private val RESPONSE_NAMES = listOf("feedbackRequestMutation")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedbackRequestSendMutation.Data {

        var result: FeedbackRequestSendMutation.FeedbackRequestMutation? = null

        loop@ while (true) {
            // Each match overwrites result, so a repeated key keeps its last value. Any index
            // outside the list ends the loop, and a missing key leaves result null.
            result = when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    FeedbackResponseAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return FeedbackRequestSendMutation.Data(
            feedbackRequestMutation = result,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackRequestSendMutation.Data,
    ) {
        writer.name("feedbackRequestMutation")
        FeedbackResponseAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.feedbackRequestMutation)
    }
}
