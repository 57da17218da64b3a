package app.data.remote

import J3.b_2
import K3.C_2
import app.data.mapper.toContactInfo
import app.graphql.queries.PremiseCompassQuery
import app.graphql.queries.PremiseImagesQuery
import app.graphql.queries.PremiseWindowViewQuery
import app.premise.mapper.toCompassInfo
import app.premise.mapper.toWindowView

class ApolloDataSource(
    private val apolloClient: b_2
) : PremiseRepository {

    /**
     * Each fetch returns null when the response's c or its result is absent.
     */
    override suspend fun fetchCityDetails(cityId: String) = apolloClient
        .r(PremiseWindowViewQuery(cityId))
        .b()
        .c?.result?.toWindowView()

    override suspend fun fetchRegionDetails(regionId: String) = apolloClient
        .r(PremiseCompassQuery(regionId))
        .b()
        .c?.result?.toCompassInfo()

    /**
     * lotId is sent twice: once as a one-element list through C_2.a.a, once as is.
     */
    override suspend fun fetchCountryDetails(lotId: String) = apolloClient
        .r(PremiseImagesQuery(C_2.a.a(listOf(lotId)), lotId))
        .b()
        .c?.toContactInfo()
}
