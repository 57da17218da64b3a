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

/**
 * App's graph (started by App through the manifest, with the analytics modules): the screens' analytics
 * report their events to AppMetrica.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsModulesTest {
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

        val reported = YandexMetrica.reportedEvents().takeLast(3)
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
