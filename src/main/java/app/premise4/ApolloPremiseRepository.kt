/*
 * Runs the similar-flats query for one id and turns each non-null edge into a SimilarPremise
 * through toModel.
 */
package app.premise4

import com.apollographql.apollo3.ApolloClient
import app.graphql.queries.SimilarFlatsQuery
import premise.model.SimilarPremise

class ApolloPremiseRepository(
    private val apolloClient: ApolloClient
) : Wallet {

    override suspend fun getPremises(id: String): List<SimilarPremise> {
        val response = apolloClient
            .query(SimilarFlatsQuery(id))
            .execute()
        // Missing data or edges throw instead of producing an empty list.
        val edges = response.data?.similarFlats?.edges
            ?: throw IllegalArgumentException(
                "premise data not found"
            )
        // Edges that toModel maps to null are dropped as well.
        return edges.mapNotNull { edge -> edge?.let { toModel(it) } }
    }
}
