package app.settings.lorratec

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.FragmentActivity
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.history3.HistoryRepository
import app.settings.daltevel.LorratecCallStatus
import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.resources2.ViewModelCache
import testing.SeedServer
import testing.awaitUntil

/**
 * The intercom call settings, opened from the settings' intercom row, with App's Koin graph against
 * the stand-in server: the screen loads the premise's setting, a mute is sent with its end, calls
 * are switched off; and the rule that reads a saved mute span back.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomCallSettingsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activityController: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null
    private val presented = mutableListOf<Screen>()
    private val koin get() = GlobalContext.get()

    init {
        KoinComposeDefaults.reset()
    }

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module {
            single<RootNavigator> { object : RootNavigator() { override fun presentScreen(screen: Screen) { presented += screen } } }
        })
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
    }

    @After
    fun tearDown() {
        activityController?.destroy()
        stopKoin()
        KoinComposeDefaults.reset()
    }

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    @Test
    fun settingsRowOpensTheScreenWhichMutesAndSwitchesCallsOff() {
        koin.get<router.Router>().showManageLorratecScreen()
        val fragment = (presented.single() as FragmentScreen).createContentFragment()
        assertTrue(fragment is LorratecFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { activityController = it }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { compose.onAllNodesWithText("Принимать звонки домофона").fetchSemanticsNodes().isNotEmpty() }

        val viewModel = koin.get<SettingsLorratecViewModel>()
        idleUntil { !viewModel.uiStateFlow.value.loading }
        assertEquals(true, viewModel.uiStateFlow.value.data?.isCalledEnabled)

        viewModel.startMute(LorratecCallStatus.HOUR)
        idleUntil { viewModel.uiStateFlow.value.savedMuteType == LorratecCallStatus.HOUR }
        val mute = server.requests.last { it.path.contains("set_intercom_notification_setting") }
        assertTrue(mute.body, mute.body.contains("not_disturb_time_end"))
        assertTrue(viewModel.uiStateFlow.value.isSnackBarVisible)

        val refreshed = koin.get<ViewModelCache>().getViewModel<Boolean>(Boolean::class.java.name, "refresh_main")
        viewModel.setLorratecEnabled(false)
        idleUntil { refreshed.value != null }
        val switch = server.requests.last { it.path.contains("switch_intercom_notification_setting") }
        assertTrue(switch.body, switch.body.contains("\"is_calling_enabled\":false"))
        assertNull(viewModel.uiStateFlow.value.savedMuteType)
    }

    @Test
    fun aSavedMuteIsReadBackByItsSpanAndAnExpiredOneCountsAsNone() {
        fun savedType(start: Date, end: Date): LorratecCallStatus? {
            val repository = object : HistoryRepository {
                override suspend fun clearHistory() = LorratecSetting(true, start, end)
                override suspend fun fetchHistory(enabled: Boolean) = Unit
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
