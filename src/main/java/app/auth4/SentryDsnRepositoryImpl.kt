/*
 * Keeps a Sentry DSN string in private shared preferences and refreshes it from the back end at
 * most once a day. loadUser checks the stored timestamp against a one-day TTL and, when it is
 * stale, runs fetchDsn on the IO dispatcher, which requests the DSN by app id, checks its format
 * and stores it. getUserName reads the stored value and falls back to the configured default.
 */
package app.auth4

import timber.log.Timber

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.ClientApi
import app.config2.ConfigsProvider
import com.beldevia.data.model.mappers.sentry.toDomain
import com.beldevia.data.model.network.sentry.SentryDsnRequest
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SentryDsnRepositoryImpl(
    private val context: Context,
    private val api: ClientApi,
    private val configsProvider: ConfigsProvider
) : UserSource {

    private val sharedPreferences =
        context.getSharedPreferences(DSN_PREFERENCES_KEY, Context.MODE_PRIVATE)
    private val defaultDsn: String = configsProvider.defaultDsn

    private val cacheTtlMillis = TimeUnit.DAYS.toMillis(1)

    override fun getUserName(): String {
        return sharedPreferences.getString(USER_LOGIN, defaultDsn) ?: defaultDsn
    }

    override suspend fun loadUser() {
        // Worked example: with no saved timestamp the stored value is 0, so now minus 86,400,000
        // exceeds it and a fetch runs; after a save at T, the next fetch waits until now passes T
        // + 86,400,000.
        val isExpired = System.currentTimeMillis() - cacheTtlMillis > getLastUpdatedAt()
        if (isExpired) {
            fetchDsn()
            // fetchDsn rethrows only cancellation, so the timestamp is also written after a failed
            // fetch, and the next attempt waits another day.
            saveLastUpdatedAt()
        }
    }

    private suspend fun fetchDsn() = withContext(Dispatchers.IO) {
        val request = SentryDsnRequest(configsProvider.appId)
        // Cancellation is propagated, any other failure becomes a failed Result
        val result: Result<String> = try {
            Result.success(
                api.getSentryDsn(request)
                    .toDomain().dsn
                    .validateDsn()
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        result.onSuccess(::saveDsn)
            .onFailure { Timber.d(it) }
    }

    private fun saveDsn(dsn: String) {
        // Skips the write when the value equals what getUserName would return, including the
        // default on a first run.
        if (dsn != sharedPreferences.getString(USER_LOGIN, defaultDsn)) {
            sharedPreferences.edit {
                putString(USER_LOGIN, dsn)
            }
        }
    }

    private fun String.validateDsn(): String {
        // Requires https, text before an @, a host part and a numeric final path segment; anything
        // else throws, and fetchDsn turns that into a failed Result, so the stored DSN stays
        // unchanged.
        return this.takeIf { Regex("https://.+@.+/\\d+").matches(it) }
            ?: throw IllegalArgumentException(
                """Incorrect Sentry DSN from back-end!
                    DSN is $this, but valid one must match https://.+@.+/\d+
                    Fallback to: $defaultDsn"""
            )
    }

    private fun getLastUpdatedAt(): Long {
        return sharedPreferences.getLong(LAST_UPDATED_KEY, 0)
    }

    private fun saveLastUpdatedAt() {
        sharedPreferences.edit {
            putLong(LAST_UPDATED_KEY, System.currentTimeMillis())
        }
    }

    private companion object {
        private const val DSN_PREFERENCES_KEY = "dsn_settings"
        private const val USER_LOGIN = "application_dsn"
        private const val LAST_UPDATED_KEY = "last_updated_at"
    }
}
