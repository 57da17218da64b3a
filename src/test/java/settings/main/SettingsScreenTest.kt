package settings.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.beldevia.strana_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import testing.awaitValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.account.repository.AccountRepository
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SeedServer
import testing.ScreenActivity
import testing.withText
import testing.awaitText
import testing.awaitUntil

/**
 * The main settings screen as the profile opens it (`RootNavigator.openSettings`), on App's Koin
 * graph against the stand-in server: it lists its rows with the user's services, the app's version and the
 * premise's help section from the server; each row opens its page with its data (a notification switch is sent to
 * the server), the help services their pages, deleting the account asks first and drops the session, staying on
 * the page; the security row sets the PIN
 * (typed twice, a mismatch starts again) and turns it off with the PIN.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height, so that the help rows show above the screen's bottom bar (delete account).
@Config(qualifiers = "w360dp-h760dp")
class SettingsScreenTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    private val dialogs = mutableListOf<AlertDialog>()

    @Before
    fun openActivity() {
        // The app's dialog host shows the dialogs the navigator builds.
        page = ScreenActivity(GlobalContext.get().get()) { it.show(); dialogs += it }
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun text(id: Int) = page.activity.getString(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown view (a view screen's button, switch or label) whose text is exactly [text]. */
    private fun <T : View> View.firstOf(type: Class<T>): T? = when {
        !isShown -> null
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstOf(type) }
        else -> null
    }

    /** Presses the PIN keypad's digits. */
    private fun typePin(pin: String) = pin.forEach { digit ->
        awaitValue(what = "the key $digit") { page.activity.window.decorView.withText(digit.toString()) }.performClick()
        idle()
    }

    private fun openSettings(): RootNavigator {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
            // The signed-in user, as the premise choice after the sign-in fetches it.
            koin.get<data.user.UserRepository>().refreshUser()
        }
        return koin.get<RootNavigator>().also {
            it.openSettings()
            awaitUntil(what = "the settings") { page.shown() == "settings.main.SettingsMainFragment" }
        }
    }

    private fun tap(text: String) {
        compose.awaitText(text)
        // A row below the fold is scrolled to first, as a user would.
        runCatching { compose.onNodeWithText(text).performScrollTo() }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun theRowsOpenTheirPagesWithTheServersData() {
        val navigator = openSettings()
        // The user's services (intercom management, keyless access), the app's version and the premise's help
        // section from the server.
        compose.awaitText(text(SettingsTitles.solmeTia))
        compose.awaitText(text(SettingsTitles.aboutApp))
        compose.awaitText(page.activity.getString(SettingsTitles.appVersion, koin.get<app.config2.ConfigsProvider>().appVersion()))
        compose.awaitText("Ask the management company")

        tap(text(SettingsTitles.notifications))
        awaitUntil(what = "the notification settings") {
            page.shown() == app.premise.notifications.NotificationsSettingsFragment::class.java.name
        }
        // Its top bar's title; the premises' notification switches from the server fill its list, under each address.
        awaitUntil(what = "the notification switches") {
            page.textShown(text(SettingsTitles.notifications)) && page.textShown("Sample City, Garden Street 3, parking 12")
        }
        // A switch turned over is sent to the server as the screen is left.
        page.activity.window.decorView.firstOf(CompoundButton::class.java)!!.performClick()
        navigator.goBack()
        awaitUntil(what = "the changed setting sent") {
            server.requests.any { it.method == "POST" && it.path.startsWith("/client_api/notifications/setting") }
        }

        tap(text(SettingsTitles.security))
        awaitUntil(what = "the security settings") { page.shown() == app.settings.SettingsSecurityFragment::class.java.name }
        compose.awaitText(text(R.string.settings_security_password))

        navigator.goBack()
        tap(text(SettingsTitles.manageLorratec))
        awaitUntil(what = "the intercom call settings") { page.shown() == app.settings.lorratec.LorratecFragment::class.java.name }

        navigator.goBack()
        tap(text(SettingsTitles.solmeTia))
        awaitUntil(what = "the keyless access settings") { page.shown() == solmetia.SolmeTiaFragment::class.java.name }

        navigator.goBack()
        tap(text(SettingsTitles.personalData))
        awaitUntil(what = "the user's data") { page.shown() == app.settings.userdata.SettingsUserDataFragment::class.java.name }
        compose.awaitText("Example Anna")
        compose.awaitText("anna@example.com")

        // The help section's services open their pages with the server's texts.
        navigator.goBack()
        tap("Ask the management company")
        awaitUntil(what = "the help page") { page.shown() == app.serviceinfo.ServiceInfoFragment::class.java.name }
        awaitUntil(what = "the help page's title") { page.textShown("Ask the management company") }
        navigator.goBack()
        tap("Report a fault")
        awaitUntil(what = "the fault form") { page.shown() == app.serviceconstructor.ServiceConstructorFragment::class.java.name }
        awaitUntil(what = "the form's service") { server.requests.any { it.path == "/client_api/services/s-32/" && it.seedFile != null } }

        // Deleting the account asks first; its confirm drops the session on the device and, as the view model
        // writes it, stays on the settings (the sign-in follows when the server ends the session).
        koin.get<auth.AuthStateRepository>().saveToken("session-1")
        navigator.goBack()
        tap(text(R.string.settings_delete_account))
        val question = awaitValue(what = "the confirmation") { dialogs.lastOrNull { it.isShowing } }
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil(what = "the session dropped") { koin.get<auth.AuthStateRepository>().token() == null }
        compose.awaitText(text(R.string.settings_delete_account))
        assertEquals("settings.main.SettingsMainFragment", page.shown())
    }

    @Test
    fun theSecurityPinIsTypedTwiceAMismatchStartsAgainAndThePinTurnsItOff() {
        val navigator = openSettings()
        tap(text(SettingsTitles.security))
        awaitUntil(what = "the security settings") { page.shown() == app.settings.SettingsSecurityFragment::class.java.name }

        // Without a PIN the fingerprint switch asks to set one first.
        tap(text(app.settings.LazyDsl.fingerprintTitle))
        awaitUntil(what = "the ask for a PIN") { dialogs.any { it.isShowing } }
        dialogs.forEach { it.dismiss() }

        // The PIN switch opens the PIN's setup, its toolbar above the keypad.
        tap(text(R.string.settings_security_password))
        awaitUntil(what = "the PIN setup") { page.shown() == security.pin.PinCreateFragment::class.java.name }
        fun View.windowTop() = IntArray(2).also { getLocationInWindow(it) }[1]
        val toolbar = page.activity.findViewById<View>(R.id.toolbar)!!
        assertTrue(page.textShown(text(R.string.settings_security_password)))
        assertTrue(toolbar.windowTop() + toolbar.height <= page.activity.findViewById<View>(R.id.input_view)!!.windowTop())

        typePin("1234")
        awaitUntil(what = "the second entry") { page.textShown(text(R.string.security_pin_create_second_message)) }
        typePin("1235")
        awaitUntil(what = "the first entry again") { page.textShown(text(R.string.security_pin_create_first_message)) }
        typePin("1234")
        typePin("1234")
        awaitUntil(what = "back at the security settings") { page.shown() == app.settings.SettingsSecurityFragment::class.java.name }
        compose.awaitText(text(R.string.settings_security_password))
        // The PIN switch is the screen's last switch.
        awaitUntil(step = { compose.waitForIdle() }, what = "the PIN switch on") {
            runCatching { compose.onAllNodes(isToggleable()).onLast().assertIsOn() }.isSuccess
        }

        // With a PIN, the fingerprint switch asks the system's biometric prompt.
        tap(text(app.settings.LazyDsl.fingerprintTitle))
        awaitUntil(what = "the biometric prompt") {
            page.activity.supportFragmentManager.fragments.any { it is androidx.biometric.BiometricFragment }
        }

        // Turning the PIN off asks for it; the right PIN turns it off.
        tap(text(R.string.settings_security_password))
        awaitUntil(what = "the PIN check") { page.shown() == app.security.pin.PinCheckFragment::class.java.name }
        typePin("1234")
        awaitUntil(what = "back at the security settings") { page.shown() == app.settings.SettingsSecurityFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the PIN switch off") {
            runCatching { compose.onAllNodes(isToggleable()).onLast().assertIsOff() }.isSuccess
        }
        navigator.goBack()
    }
}
