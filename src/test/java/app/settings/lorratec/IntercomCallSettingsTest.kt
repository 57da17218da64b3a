package app.settings.lorratec

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.history3.HistoryRepository
import app.settings.daltevel.LorratecCallStatus
import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting
import java.io.File
import java.nio.file.Files
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.resources2.ViewModelCache
import stubs.server.StubServer
import testing.ScreenActivity
import testing.awaitText
import testing.awaitUntil

/**
 * The intercom call settings, opened from the settings' intercom row, with App's Koin graph against
 * the stand-in server: the screen loads the premise's setting, a span of do-not-disturb picked is sent
 * with its end and told on screen, calls are switched off, back returns to the settings; and the rule
 * that reads a saved mute span back.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomCallSettingsTest {
    companion object {
        private val seed: File = Files.createTempDirectory("seed").toFile()
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            File("stubs/seed/example").copyRecursively(seed)
            server = StubServer(seed)
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            seed.deleteRecursively()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var page: ScreenActivity? = null
    private val koin get() = GlobalContext.get()

    @Before
    fun selectPremise() = runBlocking {
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
    }

    @After
    fun tearDown() {
        try {
            page?.close()
        } finally {
            stopKoin()
        }
    }

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    private fun tap(text: String, index: Int = 0) {
        compose.awaitText(text)
        compose.onAllNodesWithText(text)[index].performClick()
    }

    @Test
    fun theSettingsRowOpensTheScreenWhereCallsAreMutedForAnHourAndSwitchedOff() {
        val navigator = koin.get<RootNavigator>()
        val page = ScreenActivity(navigator)
        this.page = page
        navigator.openSettings()
        tap("Управление домофоном")
        awaitUntil(what = "the intercom call settings") { page.shown() == LorratecFragment::class.java.name }
        compose.awaitText("Принимать звонки домофона")
        // The screen loads its setting twice (its view model's start and the first resume); a load
        // answered after the mute would put the server's unmuted setting back.
        awaitUntil(what = "both loads of the setting") {
            server.requests.count { it.path.contains("get_intercom_notification_setting") } >= 2
        }

        // Do not disturb: the spans, one picked, then the button named by it sends the mute with its end.
        tap("Не беспокоить")
        tap("Не беспокоить 1 час")
        awaitUntil(step = { compose.waitForIdle() }, what = "the button of the span") {
            compose.onAllNodesWithText("Не беспокоить 1 час").fetchSemanticsNodes().size == 2
        }
        tap("Не беспокоить 1 час", 1)
        awaitUntil(what = "the mute sent") {
            server.requests.any { it.path.contains("set_intercom_notification_setting") && it.body.contains("not_disturb_time_end") }
        }
        // The main looper's clock goes on too: the screen's work after the answer waits in it (CI left it
        // queued when only Compose was idled).
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); compose.waitForIdle() }, what = "the mute's message") {
            compose.onAllNodesWithText("Звонки домофона выключены", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        // The calls switch turned off is sent to the server.
        compose.onNode(isToggleable()).performClick()
        awaitUntil(what = "calls switched off") {
            server.requests.any { it.path.contains("switch_intercom_notification_setting") && it.body.contains("\"is_calling_enabled\":false") }
        }

        page.back()
        awaitUntil(what = "back on the settings") { page.shown() == settings.main.SettingsMainFragment::class.java.name }
    }

    @Test
    fun aSavedMuteIsReadBackByItsSpanAndAnExpiredOneCountsAsNone() {
        fun savedType(start: Date, end: Date): LorratecCallStatus? {
            val repository = object : HistoryRepository {
                override suspend fun clearHistory() = LorratecSetting(true, start, end)
                override suspend fun fetchHistory(z: Boolean) = Unit
                override suspend fun fetchHistoryFrom(date: Date?) = Unit
                override suspend fun refresh() = true
            }
            val viewModel = SettingsLorratecViewModel(repository, RootNavigator(), ViewModelCache())
            idleUntil { !viewModel.uiStateFlow.value.loading }
            return viewModel.uiStateFlow.value.savedMuteType
        }
        val now = System.currentTimeMillis()
        fun hours(h: Long) = Date(now + TimeUnit.HOURS.toMillis(h))
        assertEquals(LorratecCallStatus.EIGHT_HOUR, savedType(Date(now), hours(8)))
        assertEquals(LorratecCallStatus.WEEK, savedType(Date(now), hours(24 * 7)))
        assertNull(savedType(Date(now), hours(3)))
        assertNull(savedType(hours(-10), hours(-2)))
    }
}
