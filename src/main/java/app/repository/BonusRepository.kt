package app.repository

import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo

/**
 * The client's loyalty points and level (the loyalty program's overview).
 */
interface BonusRepository {
    suspend fun fetchBonusInfo(): BonusLoyaltyInfo
}
