/*
 * Loads outage and shutdown details for a premise over Apollo GraphQL. Each method runs its own
 * query and maps the result field with its own mapper.
 */
package outages.data

import app.graphql.queries.PremiseCompassQuery
import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.ApolloClient
import mappers.toOutageDetails
import mappers.toShutdownDetails

class ApolloOutageRepository(
    private val apolloClient: ApolloClient
) : BuyerRepository {

    // Returns null when the response carries no data or no result
    override suspend fun fetchOutageDetails(premiseId: String) =
        apolloClient
            .query(PremiseWindowViewQuery(premiseId))
            .execute()
            .data
            ?.result
            ?.toOutageDetails()

    /**
     * Follows the same chain as fetchOutageDetails with the compass query and the shutdown mapper.
     * Nothing is caught here, so any exception from execute reaches the caller.
     */
    override suspend fun fetchShutdownDetails(premiseId: String) =
        apolloClient
            .query(PremiseCompassQuery(premiseId))
            .execute()
            .data
            ?.result
            ?.toShutdownDetails()
}
