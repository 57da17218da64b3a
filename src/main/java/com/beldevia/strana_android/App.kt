/*
 * Sets up each app process at launch: it marks app start timing for Sentry, activates analytics
 * and Firebase, starts Koin with the app, top bar and listing modules, then starts the Sentry
 * lifecycle coordinator. Only the main process also gets the security, remote config, foreground
 * and media button observers on the process lifecycle, plus task root activity callbacks. Koin
 * must be started before any get() call, including the first use of the lazy coordinator.
 * onTerminate stops the coordinator.
 */
package com.beldevia.strana_android

import app.config.MediaButtonLifecycleObserver
import app.config.RemoteConfigObserver
import deeplink.DeepLinkConstants
import app.di16.AppModule
import topbar.IntercomsTopBar
import app.intercom5.AppForegroundObserver
import app.lifecycle2.SecurityLaunchController
import app.lifecycle2.ProcessLifecycleStart
import app.lifecycle2.TaskRootLifecycleCallbacks
import listing.ListingLoggerTree
import app.logging.sentry.SentryLifecycle
import app.buyer.di2.listModules
import receiver.TimeTickReceiver
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ProcessLifecycleOwner
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.google.firebase.FirebaseApp
import io.sentry.android.core.performance.AppStartMetrics
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App : Application() {

    // Resolved from the Koin scope of this component
    private val coordinator: SentryLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolution waits for the first access, which happens after startKoin; touching the
        // coordinator earlier would find no Koin context to resolve from.
        get<SentryLifecycle>()
    }

    /**
     * Finds this process's pid among the running processes and returns its name, or null if the
     * ActivityManager, its process list or a matching entry is missing.
     */
    private fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        manager?.runningAppProcesses?.forEach { processInfo ->
            if (processInfo.pid == pid) return processInfo.processName
        }
        return null
    }

    /**
     * Only the default process is named exactly after the package; a process named
     * "com.example:remote" or a null name gives false.
     */
    private fun isMainProcess(): Boolean {
        return packageName == getCurrentProcessName()
    }

    override fun onCreate() {
        // Paired with onApplicationPostCreate at the end of onCreate, so Sentry's app start
        // measurement spans all of the startup work in between.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        // Tablet builds are told apart by their flavor name
        val isTablet = "productionGoogle".contains("tablet", true)

        // The API key is the app.metrica.apiKey property; the default has a key's form and names no account.
        val apiKey = System.getProperty("app.metrica.apiKey", "00000000-0000-0000-0000-000000000000")
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)

        FirebaseApp.initializeApp(this)
        ProcessLifecycleStart.init(this)
        startKoin {
            androidContext(this@App)
            // Each entry is a list of modules; flatten merges them into the single list that
            // modules() takes. The top bar gets the debug screen flag and listModules gets the
            // tablet flag.
            val modules = listOf(
                AppModule.modules,
                IntercomsTopBar.modules(DeepLinkConstants.DEBUG_SCREEN_ENABLED),
                listModules(isTablet)
            )

            modules(modules.flatten())
        }


        // Resolves the coordinator from Koin, so it must come after startKoin;
        // refreshDsnInBackground is called before start.
        coordinator.refreshDsnInBackground()
        coordinator.start()

        // Application.onCreate runs in every process of the app, so this block keeps these
        // observers in the main process only.
        if (isMainProcess()) {
            // The same controller instance serves as the process lifecycle observer and goes into
            // the activity callbacks, so both paths act on one object.
            val securityLaunchController =
                get<SecurityLaunchController>()

            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(securityLaunchController)

            registerActivityLifecycleCallbacks(
                TaskRootLifecycleCallbacks(securityLaunchController)
            )

            val remoteConfigObserver: RemoteConfigObserver =
                get<RemoteConfigObserver>()
            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(remoteConfigObserver)

            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(get<AppForegroundObserver>())
            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(get<MediaButtonLifecycleObserver>())
        }
        // Planted in every process, after Koin and the observers are set up.
        Timber.plant(ListingLoggerTree())

        if (isTablet) {
            // ACTION_TIME_TICK reaches only receivers registered at runtime, so it is registered
            // here rather than in the manifest.
            registerReceiver(
                TimeTickReceiver(),
                IntentFilter(Intent.ACTION_TIME_TICK)
            )
        }

        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, not on real devices, so this stop
        // is not sure to run.
        coordinator.stop()
    }
}
