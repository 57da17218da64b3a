package app.data.remote

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.data.mapper.toContactInfo
import app.graphql.queries.PremiseCompassQuery
import app.graphql.queries.PremiseImagesQuery
import app.graphql.queries.PremiseWindowViewQuery
import app.premise.mapper.toCompassInfo
import app.premise.mapper.toWindowView

class ApolloDataSource(
    private val apolloClient: ApolloClient
) : PremiseRepository {

    /**
     * Each fetch returns null when the response's data or its result is absent.
     */
    override suspend fun fetchPremise(premiseId: String) = apolloClient
        .query(PremiseWindowViewQuery(premiseId))
        .execute()
        .data?.result?.toWindowView()

    override suspend fun getPremiseConfig(premiseId: String) = apolloClient
        .query(PremiseCompassQuery(premiseId))
        .execute()
        .data?.result?.toCompassInfo()

    /**
     * lotId is sent twice: once as a one-element list through Optional.present, once as is.
     */
    override suspend fun getGalleryPages(lotId: String) = apolloClient
        .query(PremiseImagesQuery(Optional.present(listOf(lotId)), lotId))
        .execute()
        .data?.toContactInfo()
}
