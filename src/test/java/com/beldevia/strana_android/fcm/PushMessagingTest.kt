package com.beldevia.strana_android.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import java.time.Duration
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkRouter
import app.notification.PendingIntentFactory
import core.CoreController
import org.linphone.core.GlobalState
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import testing.ScreenActivity
import testing.sees
import navigation4.RootNavigator

/**
 * Pushes as FCM hands them to the manifest's messaging service, on App's Koin graph against the
 * stand-in server: each push type is shown as a notification whose tap opens MainActivity with the
 * push data, and that data leads the deep-link router to the push's screen; a new token registers
 * the device with the server.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val clock = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = Robolectric.buildService(StranaFirebaseMessagingService::class.java).create().get()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    private fun push(data: Map<String, String>, sentTime: Long = System.currentTimeMillis()) =
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            putLong("google.sent_time", sentTime)
        }))

    private fun notifications() =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    private fun shown(title: String) = notifications().single { it.extras.getString("android.title") == title }

    /** The link the router builds from what the notification's tap hands MainActivity, as MainViewModel asks for it. */
    private fun linkOfNotification(title: String): String {
        val tap = shadowOf(shown(title).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        return GlobalContext.get().get<DeepLinkRouter>().buildDeepLink(false, "p1", tap.extras, null, null)
    }

    /**
     * Each push type is shown and its tap leads to its link; a news push and a request push, tapped, open
     * (through the main page's premise step) the seed's news and request, and back returns to the screen under them.
     */
    @Test
    fun eachPushTypeIsShownAndOpensItsScreen() {
        val expected = linkedMapOf(
            "news" to "main_with_premise/$PREMISE?second_step=news/2",
            "quiz" to "main_with_premise/$PREMISE?second_step=quiz/7",
            "meters_data_required" to "main_with_premise/$PREMISE?second_step=meters",
            "appeal_state_changed" to "main_with_premise/$PREMISE?second_step=appeal/t-7",
            "payment_required" to "main_with_premise/$PREMISE?second_step=payments",
            "service" to "main_with_premise/$PREMISE?second_step=service/7",
            "shutdown" to "main_with_premise/$PREMISE?second_step=shutdowns",
            "loyalty_event" to "loyalty",
            "push_ble" to "push_ble",
            "registration_success" to "notifications",
        )
        val content = mapOf("news" to "2", "appeal_state_changed" to "t-7")
        val router = GlobalContext.get().get<DeepLinkRouter>()
        expected.forEach { (type, path) ->
            push(mapOf("notification_type" to type, "title" to "Title $type", "message" to "Text", "premise_id" to PREMISE, "content_id" to (content[type] ?: "7"), "notification_id" to "41"))
            assertEquals("strana_fcm_channel", shown("Title $type").channelId)
            val link = linkOfNotification("Title $type")
            assertEquals("resident://app/$path", link)
            assertTrue(type, router.toScreens(link).isNotEmpty())
        }
        assertEquals(expected.size, notifications().size)

        val navigator = GlobalContext.get().get<RootNavigator>()
        val page = ScreenActivity(navigator)
        // The notification is taken off once its item in the list is read, so the links are read first.
        val (news, request) = listOf("Title news", "Title appeal_state_changed").map { linkOfNotification(it) }
        try {
            // The news push: the seed's news (v2/news/info/2), and back to the notification list (notifications.json).
            navigator.replaceAllScreens(*router.toScreens(news))
            awaitUntil(step = clock, what = "the news") { page.sees(compose, "Readings accepted") && page.sees(compose, "Your meter readings for November were accepted.") }
            page.back()
            awaitUntil(step = clock, what = "the notification list") { page.sees(compose, "Planned water outage") }
            // The request push: the seed's request (v2/tickets/appeals/t-7) by its number, and back to the main page.
            navigator.replaceAllScreens(*router.toScreens(request))
            awaitUntil(step = clock, what = "the request") { page.sees(compose, "№1042") }
            page.back()
            awaitUntil(step = clock, what = "back to the main page") { page.top() is pager.PagerFragment && !page.sees(compose, "№1042") }
        } finally {
            page.close()
        }
    }

    @Test
    fun anUnknownPushTypeOpensTheNotificationList() {
        push(mapOf("notification_type" to "something_new", "title" to "New", "premise_id" to "p1"))
        val link = linkOfNotification("New")
        assertEquals("resident://app/notifications", link)
        assertEquals(2, GlobalContext.get().get<DeepLinkRouter>().toScreens(link).size)
    }

    @Test
    fun aCallPushOlderThanAMinuteIsNotShown() {
        push(mapOf("notification_type" to "voip", "intercom" to "door-1", "push_title" to "Call"), sentTime = 0)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aNewTokenRegistersTheDevice() {
        service.onNewToken("token-1")
        awaitUntil { server.requests.any { it.path.contains("register_device") && it.body.contains("\"token\":\"token-1\"") } }
    }

    /** The call notification's delete action reaches the manifest's push receiver, which (re)starts the call core. */
    @Test
    fun theCallNotificationsBroadcastStartsTheCallCore() {
        val core = GlobalContext.get().get<CoreController>()
        assertEquals(null, core.globalStates().value)
        GlobalContext.get().get<PendingIntentFactory>().createPushReceiverIntent(1).send()
        awaitUntil { core.globalStates().value?.globalState == GlobalState.On }
    }

    /**
     * A call push shows the call notification and rings shortly after; volume-down, heard by the
     * manifest's media-button receiver, stops the ringing.
     */
    @Test
    fun aCallPushRingsUntilVolumeDown() {
        push(mapOf("notification_type" to "voip", "intercom" to "door-1", "push_title" to "Call", "push_subtitle" to "Door 1"))
        val call = shown("Call")
        assertTrue(call.channelId.startsWith("strana_voip_channel"))
        val vibrator = shadowOf(context.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        awaitUntil(step = clock) { vibrator.isVibrating }
        context.sendBroadcast(
            Intent("android.media.VOLUME_CHANGED_ACTION")
                .setClass(context, com.beldevia.strana_android.utils.MediaButtonReceiver::class.java)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 3)
                .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 5)
        )
        awaitUntil(step = clock) { !vibrator.isVibrating }
    }
}
