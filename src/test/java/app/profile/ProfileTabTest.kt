package app.profile

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.sourcedialog.ImageSourceDialog
import org.junit.Assert.assertNull
import org.junit.Rule
import testing.ScreenActivity
import testing.withText
import testing.awaitText
import testing.awaitValue
import app.bundle.FragmentRoute
import app.bundle.FragmentScreen
import app.finish.FinishScreen
import app.navigation3.ScopeRouter
import app.profile.overview.OverviewSectionViewModel
import app.settings.userdata.SettingsUserDataFragment
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import notifications.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.ProfilePageFragment
import settings.main.SettingsMainFragment
import testing.SeedServer
import testing.awaitUntil
import testing.tap

/**
 * The profile tab through App's Koin graph against the stand-in server: the tab shows the profile
 * page, whose router opens the user's data (from the overview and from the settings' row), the
 * settings and the notifications; the user-data screen shows the user and offers the avatar's sources.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        val overlays = mutableListOf<FragmentRoute>()
        override fun setScreen(screen: Screen) { screens += screen }
        override fun presentScreen(screen: Screen) { screens += screen }
        override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen }
    }

    private val navigator = Recorder()
    private val koin get() = GlobalContext.get()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        timeoutSeconds = 30, step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    private fun fragmentOf(screen: Screen) = (screen as FragmentScreen).createContentFragment()

    @Test
    fun profileTabOpensUserDataSettingsAndNotifications() {
        loadKoinModules(module { single<RootNavigator> { navigator } })
        assertTrue(fragmentOf(ScopeRouter().screenFor("scope_profile", false, false)) is ProfilePageFragment)

        koin.get<OverviewSectionViewModel>().openProfile()
        assertTrue(fragmentOf(navigator.screens.last() as FinishScreen) is SettingsUserDataFragment)

        koin.get<router.Router>().showPersonalScreen()
        assertTrue(navigator.screens.last() is FinishScreen)

        val router = koin.get<docs.ui.screens.ScreenController>()
        router.reset()
        assertTrue(fragmentOf(navigator.screens.last()) is SettingsMainFragment)
        router.pause()
        assertTrue(fragmentOf(navigator.screens.last()) is NotificationsFragment)
    }

    /**
     * My data as the overview opens it, on the app's navigator (its dialog host shows the sheets the navigator
     * opens, as BaseDialogActivity does): the server's user, and the avatar's sheet with its sources (no "remove"
     * without a photo), whose gallery opens the system's picker.
     */
    @Test
    fun myDataShowsTheUserAndTheAvatarsSources() {
        // The signed-in user, as the premise choice after the sign-in fetches it.
        kotlinx.coroutines.runBlocking { koin.get<data.user.UserRepository>().refreshUser() }
        val navigator = koin.get<RootNavigator>()
        val page = ScreenActivity(navigator, showDialogs = true)
        try {
            koin.get<OverviewSectionViewModel>().openProfile()
            awaitUntil(what = "my data") { page.shown() == SettingsUserDataFragment::class.java.name }
            listOf("Example Anna", "+7 000 000-00-01", "anna@example.com").forEach { compose.awaitText(it) }

            // The avatar (the screen's largest tap target) opens the sources sheet.
            compose.tap(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().maxBy { it.size.width * it.size.height })
            val sheet = awaitValue(what = "the sources sheet") {
                page.activity.supportFragmentManager.fragments.filterIsInstance<ImageSourceDialog>().firstOrNull()?.dialog?.window?.decorView
            }
            awaitUntil(what = "the sources") { sheet.withText("Take a photo") != null && sheet.withText("Choose from gallery") != null }
            assertNull(sheet.withText("Удалить фото"))
            sheet.withText("Choose from gallery")!!.performClick()
            awaitUntil(what = "the system's picker") { shadowOf(page.activity).nextStartedActivityForResult != null }

        } finally {
            page.close()
        }
    }
}
