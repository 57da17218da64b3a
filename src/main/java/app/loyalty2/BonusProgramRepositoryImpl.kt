/*
 * Builds a BonusProgramStatus from up to three ClientApi calls run on Dispatchers.IO, and exposes
 * the stored user as a domain Flow. setPlaying chooses between a chained check of availability,
 * offer acceptance and balance, and a shortcut that infers the first two from whether the balance
 * loads. Each API wrapper turns exceptions into Result failures but rethrows
 * CancellationException, so coroutine cancellation still propagates.
 */
package app.loyalty2

import app.api.ClientApi
import app.db.migrations.UserDao
import app.logging.Logger
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.profile_page.BonusProgramStatus
import com.beldevia.data.model.mappers.toDomain
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class BonusProgramRepositoryImpl(
    private val api: ClientApi,
    private val userDao: UserDao
) : Player {

    override suspend fun setPlaying(playing: Boolean): BonusProgramStatus = withContext(Dispatchers.IO) {
        when {
            !playing -> {
                // The offer is only checked when the program is available, the balance only when the offer is accepted
                val bonusAvailable = isBonusAvailable().getOrNull() ?: false
                val offerAccepted = if (bonusAvailable) isOfferAccepted().getOrNull() else null
                // For example, available true and accepted false yields false for acceptance, a
                // null balance and no balance request.
                val balance = if (offerAccepted == true) loadBalance().getOrNull() else null
                BonusProgramStatus(bonusAvailable, offerAccepted, balance)
            }

            else -> {
                // A loaded balance gives true, true, balance, while any failure gives false,
                // false, null, so a balance error also reports the program as unavailable.
                return@withContext loadBonusProgramStatus()
            }
        }
    }

    /**
     * flowOn moves only the upstream DAO flow to IO, and null emissions are dropped before
     * mapping.
     */
    override fun getSource(): Flow<User> {
        return userDao.getUsers()
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .map { it.toDomain() }
    }

    private suspend fun loadBonusProgramStatus(): BonusProgramStatus {
        return loadBalance().fold(
            onSuccess = { balance ->
                BonusProgramStatus(true, true, balance)
            },
            onFailure = {
                Logger.d(it)
                BonusProgramStatus(false, false, null)
            }
        )
    }

    private suspend fun isBonusAvailable(): Result<Boolean> {
        return try {
            Result.success(api.getLoyaltyProgramAvailability().isAvailable)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    private suspend fun loadBalance(): Result<Float> {
        return try {
            Result.success(api.getLoyaltyProfile().balance)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    private suspend fun isOfferAccepted(): Result<Boolean> {
        return try {
            Result.success(api.getOfferStatus().isAcceptOffer)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
