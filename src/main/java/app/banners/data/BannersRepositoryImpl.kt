package app.banners.data

import app.graphql.queries.CitiesListWithCurrentQuery

class BannersRepositoryImpl(
    private val client: J3.b_2
) : BannersRepository {

    /**
     * The result is untyped and may be null, so callers must check its type.
     */
    override suspend fun getBanners(): Any? {
        return client.r(CitiesListWithCurrentQuery()).b().c
    }

}
