/*
 * Keeps the current user and the premium flag. The user is read from the local database. If no row
 * exists, it is fetched from the network and stored, which also feeds the database-backed
 * observeUser flow. The premium flag is saved through the Toggleable storage and mirrored in a
 * StateFlow, and refreshPremiumState updates both.
 */
package data.user

import app.api.ClientApi
import app.db.migrations.BalanceNotificationDao
import app.db.migrations.UserDao
import app.premium.Toggleable
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.mappers.toDb
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.premium.GradeCodeNt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

class UserRepositoryImpl(
    private val api: ClientApi,
    private val userDao: UserDao,
    private val balanceNotificationDao: BalanceNotificationDao,
    private val premiumStateStorage: Toggleable,
) : UserRepository {

    /**
     * Seeded once from storage at construction; only refreshPremiumState changes it afterwards.
     */
    private val premiumState = MutableStateFlow(premiumStateStorage.isChecked())

    override fun observeUser(): Flow<User> {
        // filterNotNull means nothing is emitted until a user row exists.
        return userDao.observeUser().filterNotNull().map { userDb ->
            userDb.toDomain()
        }
    }

    override fun isPremium(): Boolean {
        // Reads storage directly rather than premiumState; the two hold the same value after each
        // refresh.
        return premiumStateStorage.isChecked()
    }

    override suspend fun getUser(): User {
        // The database read runs on IO, and a fallback refreshUser call also runs inside this IO
        // context.
        return withContext(Dispatchers.IO) {
            val userDb = userDao.getUser()
            val userType = userDb?.toDomain()
            if (userType != null) {
                return@withContext userType
            } else {
                refreshUser()
            }
        }
    }

    override suspend fun refreshUser(): User {
        // Network errors propagate, and the user is written to the database only after a
        // successful fetch.
        return api
            .getClientProfile()
            .toDomain()
            .also { user -> userDao.insert(user.toDb()) }
    }

    override fun observePremiumState(): StateFlow<Boolean> {
        return premiumState.asStateFlow()
    }

    override suspend fun refreshPremiumState() {
        // An unauthorized response counts as "not premium" instead of failing.
        val isPremium = try {
            api
                .getUserProfile()
                .grade?.code == GradeCodeNt.PREMIUM
        } catch (e: HttpException) {
            // A 401 yields false; any other HTTP error is rethrown, leaving both storage and the
            // flow unchanged.
            if (e.code() == 401) {
                false
            } else {
                throw e
            }
        }
        // Storage is written before the flow, so the two stay in step.
        premiumStateStorage.setChecked(isPremium)
        premiumState.value = isPremium
    }

    companion object
}
