package app.feedback

/**
 * The GraphQL custom scalar JSONB of [FeedbackFormInput.contractorCommercialProposal]. It travels
 * as its JSON text: the input adapter writes it with NullableStringAdapter.
 */
typealias JSONB = String
