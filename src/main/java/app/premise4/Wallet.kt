package app.premise4

import premise.model.SimilarPremise

/**
 * The premises similar to one catalog premise (ApolloPremiseRepository reads them over GraphQL).
 */
interface Wallet {
    suspend fun getPremises(id: String): List<SimilarPremise>
}
