/*
 * Fetches one parking entry over GraphQL by id and category filter, and returns the first edge's
 * node mapped to Parking.
 */
package app.parking

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.catalog.mapper.toItem
import app.filter.CategoryFilter
import app.graphql.queries.ParkingInfoQuery
import parking.ParkingRepository
import parking.model.Parking

class ParkingInfoRepository(
    private val apolloClient: ApolloClient
) : ParkingRepository {

    override suspend fun getParkingInfo(id: String, filter: CategoryFilter): Parking {
        val query = ParkingInfoQuery(
            Optional.present(listOf(id)),
            Optional.Present(filter.id)
        )
        // Missing data, an empty edge list or a null node all end in IllegalArgumentException
        // rather than a null result.
        return apolloClient.query(query)
            .execute()
            .data?.allGlobalFlats?.edges?.firstOrNull()?.node
            ?.toItem() ?: throw IllegalArgumentException("parking data not found")
    }
}
