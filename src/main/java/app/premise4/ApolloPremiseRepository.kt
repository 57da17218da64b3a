package app.premise4

import J3.b_2
import app.graphql.queries.SimilarFlatsQuery
import premise.model.SimilarPremise

class ApolloPremiseRepository(
    private val apolloClient: b_2
) : Wallet {

    override suspend fun getPremises(id: String): List<SimilarPremise> {
        val response = apolloClient
            .r(SimilarFlatsQuery(id))
            .b()
        // A missing result or edge list fails the whole call, while null edges or nodes are
        // dropped one by one.
        val edges = response.c?.similarFlats?.edges
            ?: throw IllegalArgumentException(
                "premise data not found"
            )
        return edges.mapNotNull { edge -> edge?.let { toModel(it) } }
    }
}
