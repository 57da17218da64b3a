package bonuses.partner

import app.promotions.Bonuses

/**
 * The partner bonuses of a premise in one service category (BonusesRepositoryImpl, on PromotionApi).
 */
interface BonusesRepository {
    suspend fun loadBonuses(premiseId: String, categoryId: String): List<Bonuses>
}
