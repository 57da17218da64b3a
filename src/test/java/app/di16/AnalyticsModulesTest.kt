package app.di16

import analytics.ProfileNotificationsAnalytics
import analytics.SignInAnalytics
import app.notify.Notifier
import app.premise.notifications.NotificationCategory
import com.yandex.metrica.YandexMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * App's graph (started by App through the manifest, with the analytics modules): the screens' analytics
 * report their events to AppMetrica (the real SDK, activated by App; the test's shadow records what
 * reaches its reportEvent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsModulesTest.ReportedEvents::class])
class AnalyticsModulesTest {
    @Implements(YandexMetrica::class)
    class ReportedEvents {
        companion object {
            val events = mutableListOf<Pair<String, Map<String, Any?>>>()

            @JvmStatic
            @Implementation
            fun reportEvent(name: String, attributes: Map<String, Any?>?) {
                events += name to attributes.orEmpty()
            }
        }
    }

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun analyticsResolveFromAppsGraphAndReportTheirEvents() {
        val koin = GlobalContext.get()
        // Every analytics object the two modules bind finds its sender in this graph.
        (getFirstModule().mappings.values + getSecondModule().mappings.values).forEach { koin.get<Any>(it.beanDefinition.primaryType) }

        koin.get<SignInAnalytics>().trackNextClick()
        koin.get<ProfileNotificationsAnalytics>().trackNotificationSetting(true, NotificationCategory.INTERCOM_CALL)
        koin.get<Notifier>().logEvent("7", "Cleaning", "partner", "main")

        val reported = ReportedEvents.events.takeLast(3)
        assertEquals("sign_in_next_clicked" to emptyMap<String, Any?>(), reported[0])
        assertEquals("profile_notifications_settings_clicked", reported[1].first)
        assertEquals(true, reported[1].second["intercomCallNotificationsEnabled"])
        assertEquals("service_click", reported[2].first)
        assertEquals(
            mapOf("service_id" to "7", "service_name" to "Cleaning", "service_type" to "partner", "event_source" to "main"),
            reported[2].second.filterKeys { it.startsWith("service_") || it == "event_source" }
        )
    }
}
