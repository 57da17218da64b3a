/*
 * Describes one GraphQL mutation, FeedbackRequestSend, for Apollo. The class holds the three
 * variables. It hands their JSON writing to FormInputAdapter and response parsing to
 * FeedbackRequestMutationAdapter, and takes the query text and its identifier from the companion
 * object. The nested Data, FeedbackRequestMutation and Error classes mirror the selection set in
 * that nesting order, so a parsed reply reads as data.feedbackRequestMutation?.errors. Every class
 * defines equality, hashing and toString by hand over all of its fields, so two operations built
 * from equal variables work the same as map keys.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.FeedbackRequestMutationAdapter
import app.graphql.adapter.FormInputAdapter
import app.feedback.FeedbackFormInput

/**
 * Only input is wrapped in Optional, because its GraphQL type FeedbackFormInput is nullable.
 * formKind and isNewsLetter are declared String! and Boolean!, so a value must always be passed
 * for them. Absent and Present(null) are different Optional values, so they make two otherwise
 * equal instances unequal.
 */
class FeedbackRequestSendMutation(val input: Optional<FeedbackFormInput?>, val formKind: String, val isNewsLetter: Boolean, ) : Mutation<FeedbackRequestSendMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        FormInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter() = FeedbackRequestMutationAdapter.obj()

    override fun id() =
       OPERATION_ID

    override fun document() =
       DOCUMENT

    /**
     * The root field is named "data", has object type "Mutation" and carries no selections of its
     * own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name() = OPERATION_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedbackRequestSendMutation) {
            return false
        }
        if (input != other.input) {
            return false
        }
        if (formKind != other.formKind) {
            return false
        }
        if (isNewsLetter != other.isNewsLetter) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes in constructor order with multiplier 31, in Int arithmetic
        // that wraps on overflow; for example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        var result = input.hashCode()
        result = result * 31 + formKind.hashCode()
        result = result * 31 + isNewsLetter.hashCode()
        return result
     }

     override fun toString() =
        "FeedbackRequestSendMutation(input=$input, formKind=${formKind}, isNewsLetter=$isNewsLetter)"

     companion object Document {
        const val OPERATION_ID: String = "e2ada490c4ec99f96bf7525ac7f62de490e6b175b905d357ce6d7ef5704e0ffd"
        const val OPERATION_NAME: String = "FeedbackRequestSend"
        /**
         * A getter that rebuilds the text on each read. ${'$'} puts a literal dollar sign into the
         * Kotlin string, so ${'$'}input becomes $input. The Kotlin-side name isNewsLetter is bound
         * to the server argument isNewsletter.
         */
        val DOCUMENT: String get() = "mutation FeedbackRequestSend(${'$'}input: FeedbackFormInput, ${'$'}formKind: String!, ${'$'}isNewsLetter: Boolean!) { feedbackRequestMutation(input: ${'$'}input, formKind: ${'$'}formKind, isNewsletter: ${'$'}isNewsLetter) { ok errors { messages field } } }"
     }

     class Error(val messages: List<String?>?, val field: String?, ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Error) {
                return false
            }
            if (messages != other.messages) {
                return false
            }
            if (field != other.field) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null list or a null field adds 0, so Error(null, null) hashes to 0.
            var result = messages?.hashCode() ?: 0
            result = result * 31 + (field?.hashCode() ?: 0)
            return result
         }

         override fun toString() =
            "Error(messages=$messages, field=$field)"
     }

     class FeedbackRequestMutation(val ok: Boolean?, val errors: List<Error?>?, ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FeedbackRequestMutation) {
                return false
            }
            if (ok != other.ok) {
                return false
            }
            if (errors != other.errors) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = ok?.hashCode() ?: 0
            result = result * 31 + (errors?.hashCode() ?: 0)
            return result
         }

         override fun toString() =
            "FeedbackRequestMutation(ok=$ok, errors=$errors)"
     }

     class Data(val feedbackRequestMutation: FeedbackRequestMutation?, ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (feedbackRequestMutation != other.feedbackRequestMutation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = feedbackRequestMutation?.hashCode() ?: 0
            return result
         }

         override fun toString() =
            "Data(feedbackRequestMutation=$feedbackRequestMutation)"
     }
}
