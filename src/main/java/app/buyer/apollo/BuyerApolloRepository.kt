/*
 * Asks the GraphQL server whether a project and section have any option carrying variants, and
 * turns the answer into a single Boolean.
 */
package app.buyer.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.graphql.queries.DordaNorGroupsQuery

class BuyerApolloRepository(
    private val apolloClient: ApolloClient,
) : PairFetcher {
    override suspend fun fetchPair(projectNameCode: String, sectionNameCode: String): Boolean {
        val hasAvailable =
            apolloClient
                .query(
                    DordaNorGroupsQuery(
                        flatId = Optional.present(projectNameCode),
                        isVisibleOnDsl = Optional.present(true),
                        isVisibleOnProject = Optional.present(null),
                        projectSlug = Optional.present(sectionNameCode),
                    ),
                ).execute()
                .data
                ?.result
                ?.edges
                ?.mapNotNull { edge ->
                    edge?.node?.options
                }?.flatten()
                ?.filter {
                    it?.variants != null
                }
        // Null data, result or edges, or no option with non-null variants, all give false.
        return !hasAvailable.isNullOrEmpty()
    }
}
