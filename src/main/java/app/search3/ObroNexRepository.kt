package app.search3

import app.network.obronex.PromotionApi
import bonus.partner.mapping.toDomain
import com.beldevia.feature.screens.calbevel.data.network.PromotionNt

class ObroNexRepository(
    private val api: PromotionApi
) : TextFetcher {

    /**
     * The list type id is sent as the request body, and the response is mapped to the domain
     * model.
     */
    override suspend fun fetchText(listTypeId: String) =
        api.fetchPromotionDetail(PromotionNt(listTypeId)).toDomain()
}
