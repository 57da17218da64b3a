/*
 * Fetches bonus promotions for a premise and category from PromotionApi and maps each network item
 * through mapBonuses.
 */
package bonuses.partner

import app.bonus.mapper.mapBonuses
import bonus.partner.api.PromotionApi
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.BonusesParamsNt

internal class BonusesRepositoryImpl(private val api: PromotionApi) : BonusesRepository {
    override suspend fun loadBonuses(premiseId: String, categoryId: String) =
        api.getBonusPromotions(BonusesParamsNt(premiseId, categoryId)).map { it.mapBonuses() }
}
