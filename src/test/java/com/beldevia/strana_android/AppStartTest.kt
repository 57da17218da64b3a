package com.beldevia.strana_android

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.res.viewids.ViewIds
import enterphone.EnterPhoneFragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigObserver
import app.intercom5.AppForegroundObserver
import app.lifecycle2.SecurityLaunchController
import app.logging.sentry.SentryLifecycle
import com.beldevia.strana.feature.screens.main_container.MainActivity
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import androidx.fragment.app.Fragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import testing.awaitUntil

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    init {
        KoinComposeDefaults.reset()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStartsItsGraphAndLaunchesMainActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is App)
        val koin = GlobalContext.get()
        koin.get<SentryLifecycle>()
        koin.get<SecurityLaunchController>()
        koin.get<RemoteConfigObserver>()
        koin.get<RootNavigator>()
        // The process lifecycle runs, so App's observers hear the app come to the front.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        assertTrue(!koin.get<AppForegroundObserver>().foreground)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        ManifestProviders.install(app)
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            // The start screen is chosen once the remote config's fetch has ended (offline here, it fails)
            // and the start route is resolved off the main thread (the PIN barrier's state).
            var screen: Fragment? = null
            awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }) {
                scenario.onActivity { screen = it.supportFragmentManager.findFragmentById(ViewIds.titles) }
                screen != null
            }
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
            // A fresh install opens on the sign-in by phone, in the activity's own container.
            assertEquals(EnterPhoneFragment::class.java, screen?.javaClass)
        }
    }
}
