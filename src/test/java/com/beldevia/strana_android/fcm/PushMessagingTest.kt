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
import app.intercom5.AppForegroundObserver
import app.state3.CallState
import app.state3.DataSource
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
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
import testing.tap
import testing.ScreenActivity
import testing.sees
import navigation4.RootNavigator

/**
 * Pushes as FCM hands them to the manifest's messaging service, on App's Koin graph against the
 * stand-in server: each push type is shown as a notification whose tap opens MainActivity with the
 * push data, and that data leads the deep-link router to the push's screen (a call push's to the
 * intercom call screen, over the SIP stand-in's call); a new token registers the device with the server.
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

    /** A call push from the seed's intercom 201 with the SIP account it calls; returns the call's state once it rings. */
    private fun ringingCall(): DataSource {
        push(mapOf("notification_type" to "voip", "intercom" to "201", "push_title" to "Entrance 1", "push_subtitle" to "Garden Street 1",
            "address" to "sip.test", "login" to "flat12", "password" to "secret"))
        val calls = GlobalContext.get().get<DataSource>()
        awaitUntil(what = "the ringing call") { runBlocking { calls.disconnect() } == CallState.Ringing }
        return calls
    }

    /** The call notification's delete action reaches the manifest's push receiver, which declines the call. */
    @Test
    fun dismissingTheCallNotificationDeclinesTheCall() {
        val calls = ringingCall()
        shown("Entrance 1").deleteIntent.send()
        awaitUntil(what = "the declined call") { runBlocking { calls.disconnect() } == CallState.Ended }
    }

    /** Taps the call screen's round button captioned [label]: the button standing above the caption. */
    private fun tapButton(label: String) {
        val x = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.x
        compose.tap(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.x - x) })
    }

    /**
     * A call push names the SIP account the intercom calls: the stand-in SIP core rings, and the notification's
     * full-screen intent opens the call screen with the push's door and caller. Answering connects the call, the
     * door button asks the server to open the push's intercom, and hanging up ends the call and closes the screen.
     */
    @Test
    fun aCallPushOpensTheCallScreenThatAnswersOpensAndHangsUp() {
        val navigator = GlobalContext.get().get<RootNavigator>()
        // The app is open when the call comes. Robolectric's one process lifecycle reaches only the first test's
        // App (PinTest), so its start is told to this App's observer as the process lifecycle tells it.
        val page = ScreenActivity(navigator)
        GlobalContext.get().get<AppForegroundObserver>().onStart(page.activity)
        try {
            val calls = ringingCall()
            val fullScreen = shadowOf(shown("Entrance 1").fullScreenIntent).savedIntent
            val router = GlobalContext.get().get<DeepLinkRouter>()
            page.activity.intent = fullScreen
            navigator.replaceAllScreens(*router.toScreens(router.buildDeepLink(false, "p1", fullScreen.extras, null, null)))
            awaitUntil(step = clock, what = "the call screen") { listOf("Entrance 1", "Garden Street 1", "Answer", "Hang up").all { page.sees(compose, it) } }
            tapButton("Answer")
            awaitUntil(step = clock, what = "the answered call") { page.sees(compose, "Sound") && !page.sees(compose, "Answer") }
            assertEquals(CallState.Connected, runBlocking { calls.disconnect() })
            tapButton("Open")
            awaitUntil(step = clock, what = "the door's opening") { server.requests.any { it.path.endsWith("v2/intercom/201/open/") } && page.sees(compose, "Opened") }
            tapButton("Hang up")
            awaitUntil(step = clock, what = "the call screen closed") { page.activity.isFinishing }
            assertEquals(CallState.Ended, runBlocking { calls.disconnect() })
        } finally {
            page.close()
        }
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
