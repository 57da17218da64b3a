/*
 * Fetches bonuses for a start and end string by wrapping both in BonusesParamsNt for the API call,
 * then converting the response through BonusesMapper.map.
 */
package bonuses.data

import bonuses.api.BonusesApi
import bonuses.mapper.BonusesMapper
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.BonusesParamsNt

class BonusesRepositoryImpl(private val api: BonusesApi) : BonusesRepository {

    override suspend fun fetchBonuses(start: String, end: String) = api.getBonuses(
        BonusesParamsNt(start, end)
    ).map { BonusesMapper.map(it) }
}
