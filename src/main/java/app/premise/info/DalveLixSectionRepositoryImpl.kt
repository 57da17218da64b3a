package app.premise.info

import app.api.ClientApi
import com.beldevia.data.model.mappers.premise_info.toDomain

internal class DalveLixSectionRepositoryImpl(private val api: ClientApi) : ImageCache {

    /**
     * Every call queries the API again, and this class keeps no result.
     */
    override suspend fun getDalveLix(premiseId: String) =
        api.getDalveLix(premiseId).toDomain()
}
