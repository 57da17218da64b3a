/*
 * Sets up Sentry reporting and can later restart it with a new DSN. start() initializes the SDK
 * with a DSN from dsnRepository.getUserName(), a beforeSend filter and fixed options, and keeps
 * those options in sentryOptions. refreshDsnInBackground() reloads the user source on an IO
 * coroutine and passes the new value to updateDsn(), which re-initializes Sentry by copying the
 * stored settings. start() must run first, because until options are stored an update changes
 * nothing.
 */
package app.logging.sentry

import android.content.Context
import app.auth4.UserSource
import com.beldevia.strana_android.utils.sentry.SentryTimberIntegration
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class SentryInitializer(
    private val context: Context,
    private val dsnRepository: UserSource,
) : SentryLifecycle {

    /**
     * Set only inside the init callbacks; updateDsn() reads it both to detect an unchanged DSN and
     * as the template for re-initialization.
     */
    private var sentryOptions: SentryAndroidOptions? = null
    private var refreshJob: Job? = null
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, and the work runs
     * on Dispatchers.IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun start() {
        SentryAndroid.init(context) { options ->
            options.dsn = dsnRepository.getUserName()
            // Only events from the tablet or production environment that carry a release are sent.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                val buildType = event.environment
                val release = event.release

                // Example: an event whose environment is "staging" is dropped even with a release,
                // and a "production" event with a null release is dropped too.
                if ((buildType == "tablet" || buildType == "production") && release != null) {
                    event
                } else {
                    null
                }
            }
            options.isEnableNdk = false
            options.isDebug = false
            options.isEnableUserInteractionBreadcrumbs = true
            options.isAttachStacktrace = true
            options.isAttachScreenshot = false
            options.isAttachViewHierarchy = true
            options.isEnableAutoSessionTracking = true
            options.sampleRate = 1.0
            options.environment = "production"
            options.release = "com.android.vending@1.76.0"
            options.isSendDefaultPii = true
            options.cacheDirPath = context.cacheDir.path
            sentryOptions = options
            addTimberIntegration(options)
        }
    }

    override fun stop() {
        // Cancelling the scope's context also cancels a refresh job that is still running.
        scope.coroutineContext.cancel()
    }

    override fun refreshDsnInBackground() {
        // Cancelling the previous job means only the most recent refresh can reach updateDsn().
        refreshJob?.cancel()
        refreshJob = scope.launch {
            try {
                // The user source is reloaded first so getUserName() returns the fresh value; any
                // exception from either call is logged and the current DSN stays.
                dsnRepository.loadUser()
                val newDsn = dsnRepository.getUserName()
                updateDsn(newDsn)
            } catch (e: Exception) {
                Timber.e(e, "Failed to update Sentry DSN in background")
            }
        }
    }

    private fun addTimberIntegration(options: SentryAndroidOptions) {
        options.addIntegration(SentryTimberIntegration())
    }

    private fun updateDsn(dsn: String) {
        // With no stored options the comparison is null against dsn, so execution continues, but
        // the let below then skips re-initialization.
        if (sentryOptions?.dsn == dsn) {
            Timber.d("DSN not changed, skip update")
            return
        }
        try {
            sentryOptions?.let { options ->
                SentryAndroid.init(context) { newOptions ->
                    newOptions.dsn = dsn
                    // Each setting is copied from the stored options so the new SDK instance
                    // behaves like the one start() made, except for the DSN.
                    newOptions.beforeSend = options.beforeSend
                    newOptions.isEnableNdk = options.isEnableNdk
                    newOptions.isDebug = options.isDebug
                    newOptions.isEnableUserInteractionBreadcrumbs =
                        options.isEnableUserInteractionBreadcrumbs
                    newOptions.isAttachStacktrace = options.isAttachStacktrace
                    newOptions.isAttachScreenshot = options.isAttachScreenshot
                    newOptions.isAttachViewHierarchy = options.isAttachViewHierarchy
                    newOptions.isEnableAutoSessionTracking = options.isEnableAutoSessionTracking
                    newOptions.sampleRate = options.sampleRate
                    newOptions.environment = options.environment
                    newOptions.release = options.release
                    newOptions.isSendDefaultPii = options.isSendDefaultPii
                    newOptions.cacheDirPath = options.cacheDirPath
                    addTimberIntegration(newOptions)
                }
                // Updating the stored DSN makes a repeat call with the same value hit the early
                // return above.
                options.dsn = dsn
                sentryOptions = options
                Timber.d("Sentry DSN updated to: $dsn")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to update Sentry DSN")
        }
    }
}
