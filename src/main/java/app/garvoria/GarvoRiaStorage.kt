/*
 * Keeps the intercom tablet's login, host and sync settings in encrypted shared preferences, which
 * each instance opens once with a master key created on first use. save writes all six values in
 * one edit. getSettings rebuilds them, and the single-value getters read the same keys, falling
 * back to defaults when a key was never written. After clear, getSettings returns null.
 */
package app.garvoria

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.beldevia.data.model.domain.intercom_tablet.GarvoRia
import java.util.concurrent.TimeUnit

/**
 * Хранилище настроек интерком-планшета
 */
class GarvoRiaStorage(
    private val appContext: Context
) : GarvoRiaStore {

    /**
     * Задержка синхронизации по умолчанию, в секундах
     */
    private val defaultSyncDelaySeconds = TimeUnit.HOURS.toSeconds(24)

    /**
     *  Алиас мастер-ключа
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    /**
     * Key names use deterministic AES256-SIV so the same key always encrypts alike and lookups
     * still match; values use AES256-GCM.
     */
    private val encryptedPrefs: SharedPreferences = EncryptedSharedPreferences.create(
        "strana_monitoring_storage",
        masterKeyAlias,
        appContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    private companion object {
        const val KEY_LOGIN = "settings_login"
        const val KEY_PASSWORD = "settings_password"
        const val KEY_HOST = "settings_host"
        const val KEY_SYNC_DELAY = "settings_sync_delay"
        const val KEY_RETRY_COUNT = "settings_retry_count"
        const val KEY_RETRY_DELAY = "settings_retry_delay"
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a following
     * read on this instance already sees these values.
     */
    override fun save(settings: GarvoRia) {
        encryptedPrefs.edit()
            .putString(KEY_LOGIN, settings.login)
            .putString(KEY_PASSWORD, settings.password)
            .putString(KEY_HOST, settings.host)
            .putLong(KEY_SYNC_DELAY, settings.syncDelay)
            .putLong(KEY_RETRY_DELAY, settings.retryDelay)
            .putInt(KEY_RETRY_COUNT, settings.retryCount)
            .apply()
    }

    /**
     * Reads the retry-count key, giving 5 if it is unset.
     */
    override fun getRevision(): Int = encryptedPrefs.getInt(KEY_RETRY_COUNT, 5)
    /**
     * Reads the sync-delay key; if it is unset this gives 86400, the 24 hours in seconds.
     */
    override fun getUpdatedAt(): Long = encryptedPrefs.getLong(KEY_SYNC_DELAY, defaultSyncDelaySeconds)

    override fun clear() {
        encryptedPrefs.edit().clear().apply()
    }

    override fun getSettings(): GarvoRia? {
        val login = encryptedPrefs.getString(KEY_LOGIN, null)
        val pass = encryptedPrefs.getString(KEY_PASSWORD, null)
        val host = encryptedPrefs.getString(KEY_HOST, null)

        // All three strings must be present; stored numeric values alone never produce a settings
        // object.
        if (login == null || pass == null || host == null) return null

        return GarvoRia(
            login = login,
            password = pass,
            host = host,
            syncDelay = encryptedPrefs.getLong(KEY_SYNC_DELAY, defaultSyncDelaySeconds),
            retryCount = encryptedPrefs.getInt(KEY_RETRY_COUNT, 5),
            retryDelay = encryptedPrefs.getLong(KEY_RETRY_DELAY, 5000)
        )
    }

    /**
     * Reads the retry-delay key, giving 5000 if it is unset, the same default getSettings uses.
     */
    override fun getExpiresAt(): Long = encryptedPrefs.getLong(KEY_RETRY_DELAY, 5000)
}
