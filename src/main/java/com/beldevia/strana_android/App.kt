package com.beldevia.strana_android

import app.config.MediaButtonLifecycleObserver
import app.config.RemoteConfigObserver
import deeplink.DeepLinkConstants
import app.di16.AppModule
import topbar.IntercomsTopBar
import app.intercom5.AppForegroundObserver
import app.lifecycle2.SecurityLaunchController
import app.lifecycle2.TaskRootLifecycleCallbacks
import listing.ListingLoggerTree
import app.logging.sentry.SentryLifecycle
import tablet.listModules
import receiver.TimeTickReceiver
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ProcessLifecycleOwner
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.sentry.android.core.performance.h_2

class App : Application() {

    // Resolved from the Koin scope of this component
    private val coordinator: SentryLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FA.a_2.a(this).g<SentryLifecycle>(SentryLifecycle::class, null, null)
    }

    /**
     * Null when ActivityManager is unavailable or no running process has this pid; the caller then
     * treats the process as non-main.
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
     * The main process is named after the package, so every other process of the app fails this
     * check.
     */
    private fun isMainProcess(): Boolean {
        return packageName == getCurrentProcessName()
    }

    override fun onCreate() {
        h_2.s(this)
        super.onCreate()
        // Tablet builds are told apart by their flavor name
        val isTablet = "productionGoogle".contains("tablet", true)

        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)

        sB.a_2.b(this)
        uB.a_2.b(this)
        OA.a_2.a { koin ->
            GA.a_2.a(koin, this)
            val modules = listOf(
                AppModule.modules,
                IntercomsTopBar.modules(DeepLinkConstants.DEBUG_SCREEN_ENABLED),
                listModules(isTablet)
            )

            // Each entry is itself a list of modules; flattening passes one combined list.
            koin.e(modules.flatten())
        }


        // First access resolves the lazy coordinator from the container, so this must stay after
        // module setup.
        coordinator.initialize()
        coordinator.start()

        // onCreate runs in every app process; these observers attach only in the main one.
        if (isMainProcess()) {
            val securityLaunchController =
                FA.a_2.a(this).g<SecurityLaunchController>(SecurityLaunchController::class, null, null)

            ProcessLifecycleOwner.i
                .a()
                .lifecycle
                .a(securityLaunchController)

            registerActivityLifecycleCallbacks(
                TaskRootLifecycleCallbacks(securityLaunchController)
            )

            val remoteConfigObserver: RemoteConfigObserver =
                FA.a_2.a(this).g<RemoteConfigObserver>(RemoteConfigObserver::class, null, null)
            ProcessLifecycleOwner.i
                .a()
                .lifecycle
                .a(remoteConfigObserver)

            ProcessLifecycleOwner.i
                .a()
                .lifecycle
                .a(FA.a_2.a(this).g<AppForegroundObserver>(AppForegroundObserver::class, null, null))
            ProcessLifecycleOwner.i
                .a()
                .lifecycle
                .a(FA.a_2.a(this).g<MediaButtonLifecycleObserver>(MediaButtonLifecycleObserver::class, null, null))
        }
        TB.a_2.a.r(ListingLoggerTree())

        if (isTablet) {
            // ACTION_TIME_TICK reaches only runtime-registered receivers; this one is never
            // unregistered.
            registerReceiver(
                TimeTickReceiver(),
                IntentFilter(Intent.ACTION_TIME_TICK)
            )
        }

        h_2.t(this)
    }

    /**
     * Android does not call onTerminate on production devices, so stop may never run there.
     */
    override fun onTerminate() {
        super.onTerminate()
        coordinator.stop()
    }
}
