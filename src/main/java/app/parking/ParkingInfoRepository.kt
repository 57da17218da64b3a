package app.parking

import J3.b_2
import K3.C_2
import app.catalog.mapper.toItem
import app.filter.CategoryFilter
import app.graphql.queries.ParkingInfoQuery
import parking.model.Parking

class ParkingInfoRepository(
    private val apolloClient: b_2
) : ParkingInfoSource {

    override suspend fun getParkingInfo(id: String, filter: CategoryFilter): Parking {
        val query = ParkingInfoQuery(
            C_2.a.a(listOf(id)),
            C_2.c_2(filter.id)
        )
        // Only the first edge is used; null data, no edges or a null node throws.
        return apolloClient.r(query)
            .b()
            .c?.allGlobalFlats?.edges?.firstOrNull()?.node
            ?.toItem() ?: throw IllegalArgumentException("parking data not found")
    }
}
