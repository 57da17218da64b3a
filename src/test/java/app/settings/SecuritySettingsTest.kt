package app.settings

import android.content.DialogInterface
import android.os.Looper
import app.auth3.AuthApi
import app.bundle.FragmentScreen
import app.notification2.UiText
import app.resources2.ViewModelCache
import app.security.CloseResult
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import ui.state.Event

/**
 * The security settings, opened from the main settings and built by App's Koin graph over the
 * app's security preferences: the fingerprint switch follows the stored flag and turns it off, turning
 * it on without a PIN asks to set one first, and a PIN check that was not passed signs out.
 */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {
    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        val dialogs = mutableListOf<UiText?>()
        override fun presentScreen(screen: Screen) { screens += screen }
        override fun showAlertDialog(
            title: UiText?, message: UiText?, positiveText: UiText?, negativeText: UiText?, neutralText: UiText?,
            positiveAction: ((DialogInterface, Int) -> Unit)?, negativeAction: ((DialogInterface, Int) -> Unit)?,
            neutralAction: ((DialogInterface, Int) -> Unit)?, onDismiss: ((DialogInterface) -> Unit)?,
            onCancel: ((DialogInterface) -> Unit)?, handleAuthError: Boolean,
        ) { dialogs += message }
    }

    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module { single<RootNavigator> { navigator } })
    private val koin get() = GlobalContext.get()
    private val auth get() = koin.get<AuthApi>()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel() = koin.get<SettingsSecurityViewModel>().also { idle() }

    @Test
    fun settingsOpenTheSecurityScreenWhoseFingerprintSwitchTurnsOff() {
        koin.get<Router>().showSecurityScreen()
        assertTrue((navigator.screens.single() as FragmentScreen).createContentFragment() is SettingsSecurityFragment)

        runBlocking { auth.signIn("1234"); auth.setRemember(true) }
        val viewModel = viewModel()
        assertTrue(viewModel.state.value.passwordEnabled)
        assertTrue(viewModel.state.value.fingerprintEnabled)

        viewModel.onPinToggled(false)
        idle()
        assertFalse(viewModel.state.value.fingerprintEnabled)
        assertTrue(viewModel.state.value.passwordEnabled)
    }

    @Test
    fun fingerprintWithoutAPinAsksForOneFirst() {
        val viewModel = viewModel()
        assertFalse(viewModel.state.value.passwordEnabled)

        viewModel.onPinToggled(true)
        idle()
        assertEquals(1, navigator.dialogs.size)
        assertFalse(viewModel.state.value.fingerprintEnabled)
    }

    @Test
    fun aPinCheckNotPassedSignsOut() {
        runBlocking { auth.signIn("1234"); auth.setRemember(true) }
        val viewModel = viewModel()
        assertTrue(viewModel.state.value.passwordEnabled)

        koin.get<ViewModelCache>()
            .getViewModel<CloseResult>(CloseResult::class.java.name, "SettingsSecurityViewModel:pin_check")
            .value = Event(CloseResult.Ignored)
        idle()
        assertFalse(viewModel.state.value.passwordEnabled)
        assertFalse(viewModel.state.value.fingerprintEnabled)
    }
}
