/*
 * Lists promo codes grouped by creation date and generates new codes, mapping the client API's
 * models to domain types and back.
 */
package app.loyalty

import app.api.ClientApi
import app.util.formatDateRu
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeGroup
import com.beldevia.data.model.domain.loyalty_program.promo_code.GenerationData
import com.beldevia.data.model.mappers.loyalty_program.promocode.generation.toNt
import com.beldevia.data.model.mappers.loyalty_program.toDomain

class PromoCodeRepositoryImpl(
    private val api: ClientApi,
) : PromoCodeRepository {
    /**
     * Codes sharing a formatted createdDate land in one group; groups appear in the order their
     * first code arrives.
     */
    override suspend fun getPromoCodeGroups(): List<PromoCodeGroup> =
        api.getPromoCodes()
            .map { it.toDomain() }
            .groupBy { promoCode -> promoCode.createdDate.formatDateRu() }
            .map { (title, promoCode) -> PromoCodeGroup(title, promoCode) }

    /**
     * Generation data is converted with toNt, and only the reply's promoCode string is returned.
     */
    override suspend fun generate(data: GenerationData): String = api.generatePromoCode(data.toNt()).promoCode
}
