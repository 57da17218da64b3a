package app.buyer.apollo

import J3.b_2
import K3.C_2
import app.graphql.queries.DordaNorGroupsQuery

class BuyerApolloRepository(
    private val apolloClient: b_2,
) : PairFetcher {
    /**
     * Returns true only when at least one option across all edges has non-null variants.
     */
    override suspend fun fetchPair(projectNameCode: String, sectionNameCode: String): Boolean {
        val hasAvailable =
            apolloClient
                .r(
                    DordaNorGroupsQuery(
                        projectNameCode = C_2.a(projectNameCode),
                        applyKitchenForSectionGroups = C_2.a(true),
                        sectionNameCode = C_2.a(null),
                        objectNameCode = C_2.a(sectionNameCode),
                    ),
                ).b()
                .c
                ?.result
                ?.edges
                ?.mapNotNull { edge ->
                    edge?.node?.options
                }?.flatten()
                ?.filter {
                    it?.variants != null
                }
        // A null at any step of the chain counts as no availability, as does an empty list.
        return !hasAvailable.isNullOrEmpty()
    }
}
