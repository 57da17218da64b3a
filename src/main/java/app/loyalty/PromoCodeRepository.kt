package app.loyalty

import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeGroup
import com.beldevia.data.model.domain.loyalty_program.promo_code.GenerationData

/**
 * The user's promo codes: the history grouped by date, and a new code generated for a friend.
 */
interface PromoCodeRepository {
    suspend fun getPromoCodeGroups(): List<PromoCodeGroup>

    suspend fun generate(data: GenerationData): String
}
