package app.profile

import android.os.Looper
import app.bundle.FragmentRoute
import app.bundle.FragmentScreen
import app.finish.FinishScreen
import app.navigation3.ScopeRouter
import app.navigation6.FlaggedScreen
import app.navigation6.TagDataScreen
import app.profile.email.ProfileEmailResult
import app.profile.overview.OverviewSectionViewModel
import app.resources2.ViewModelCache
import app.settings.userdata.SettingsUserDataFragment
import app.settings.userdata.SettingsUserDataViewModel
import app.sourcedialog.ImageSourceDialog.ImageSourceAction
import app.userstate.ScreenStatus
import com.github.terrakok.cicerone.Screen as ErrorResult
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import notifications.NotificationsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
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
import stubs.server.StubServer
import testing.awaitUntil
import ui.state.Event

/**
 * The profile tab through App's Koin graph against the stand-in server: the tab shows the profile
 * page, whose router opens the user's data (from the overview and from the settings' row), the
 * settings and the notifications; the user-data screen loads the user, offers the avatar sheet
 * (with "remove" only when there is an avatar) and saves a new e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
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

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<ErrorResult>()
        val overlays = mutableListOf<FragmentRoute>()
        override fun setScreen(screen: ErrorResult) { screens += screen }
        override fun presentScreen(screen: ErrorResult) { screens += screen }
        override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen }
    }

    private val navigator = Recorder()
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        timeoutSeconds = 30, step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    private fun fragmentOf(screen: ErrorResult) = (screen as FragmentScreen).createContentFragment()

    @Test
    fun profileTabOpensUserDataSettingsAndNotifications() {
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

    @Test
    fun userDataLoadsTheUserOffersTheAvatarSheetAndSavesANewEmail() {
        val viewModel = koin.get<SettingsUserDataViewModel>()
        val events = mutableListOf<ScreenStatus>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.events.collect { events += it } }

        // The avatar's tap: the user is fetched (and kept), the sheet opens without "remove" (no photo).
        viewModel.updateImageSourceDialog()
        idleUntil { navigator.overlays.isNotEmpty() && viewModel.uiState.value.state != null }
        assertTrue(navigator.overlays.single() is FlaggedScreen)
        assertEquals("Anna", viewModel.uiState.value.state?.name)
        assertEquals("anna@example.com", viewModel.uiState.value.state?.email)

        // The sheet's camera pick reaches the screen as the status that opens the camera.
        val cache = koin.get<ViewModelCache>()
        cache.getViewModel<ImageSourceAction>(ImageSourceAction::class.java.name, "SettingsUserDataViewModel:image_source_dialog")
            .postValue(Event(ImageSourceAction.Photo("")))
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf<ScreenStatus>(ScreenStatus.Loading), events)

        // The e-mail row opens the e-mail dialog; its answer is saved on the server.
        viewModel.onEmailClick("anna@example.com")
        assertTrue(navigator.overlays.last() is TagDataScreen)
        cache.getViewModel<ProfileEmailResult>(ProfileEmailResult::class.java.name, "SettingsUserDataViewModel:tag_dialog_email")
            .postValue(Event(ProfileEmailResult("anna.new@example.com")))
        idleUntil { viewModel.uiState.value.state?.email == "anna.new@example.com" && !viewModel.uiState.value.loading }
        val sent = server.requests.last { it.path.startsWith("/client_api/client/profiles/email") }
        assertEquals("POST", sent.method)
        assertTrue(sent.body, sent.body.contains("anna.new@example.com"))
        scope.cancel()
    }
}
