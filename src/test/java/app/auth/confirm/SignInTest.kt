package app.auth.confirm

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.res.viewids.ViewIds
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.strana_android.R
import enterphone.EnterPhoneViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * Sign-in by phone and code on the app's own screens against the stand-in server (the example
 * seed's user, whose code is 0000), and how the code answers a wrong code and an empty phone.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    private fun logins() = server.requests.filter { it.path.startsWith("/client_api/v2/auth/login") }

    @Test
    fun phoneAndCodeSignInAndAWrongCodeIsMarked() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        val before = logins().size
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            compose.waitUntil(20_000) { screenOf(scenario) is enterphone.EnterPhoneFragment }
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("0000000001")
            compose.onNodeWithText(app.getString(R.string.enter_phone_send)).performClick()
            compose.waitUntil(20_000) { screenOf(scenario) is EnterCodeFragment }
            compose.waitForIdle()

            compose.onNode(hasSetTextAction()).performTextInput("1111")
            val wrongCode = app.getString(R.string.enter_code_error)
            compose.waitUntil(20_000) { compose.onAllNodesWithText(wrongCode).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(before + 1, logins().size)
            assertTrue(screenOf(scenario) is EnterCodeFragment)

            compose.onNode(hasSetTextAction()).performTextReplacement("0000")
            compose.waitUntil(20_000) { screenOf(scenario).let { it != null && it !is EnterCodeFragment } }
            assertEquals(listOf("+70000000001", "+70000000001"), logins().drop(before).map { phoneOf(it.body) })
        }
    }

    @Test
    fun backFromTheCodeScreenAnotherPhoneIsSentACode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        val codes = { server.requests.filter { it.path.startsWith("/client_api/v2/auth/send_confirm_code") }.map { phoneOf(it.body) } }
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            compose.waitUntil(20_000) { screenOf(scenario) is enterphone.EnterPhoneFragment }
            compose.onNode(hasSetTextAction()).performTextInput("0000000001")
            compose.onNodeWithText(app.getString(R.string.enter_phone_send)).performClick()
            compose.waitUntil(20_000) { screenOf(scenario) is EnterCodeFragment }

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(20_000) { screenOf(scenario) is enterphone.EnterPhoneFragment }
            compose.onNode(hasSetTextAction()).performTextReplacement("0000000002")
            compose.onNodeWithText(app.getString(R.string.enter_phone_send)).performClick()
            compose.waitUntil(20_000) { screenOf(scenario) is EnterCodeFragment }
            compose.waitUntil(20_000) { "+70000000002" in codes() }
        }
    }

    @Test
    fun anEmptyPhoneSendsNothingAndAShortCodeIsAnError() {
        val koin = GlobalContext.get()
        val signIns = logins().size
        val enter = koin.get<EnterPhoneViewModel> { parametersOf(false) }
        enter.onPhoneChanged("")
        enter.onSendClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(enter.uiState.value.sendEnabled)
        assertEquals(signIns, logins().size)

        val confirm = koin.get<PhoneConfirmViewModel> { parametersOf("+70000000001") }
        confirm.onCodeTyped("12")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirm.codeErrorFlow.value)
        assertEquals(signIns, logins().size)
    }

    @Test
    fun aCodeFromTheSmsConsentIsVerifiedOnce() {
        val confirm = GlobalContext.get().get<PhoneConfirmViewModel> { parametersOf("+70000000001") }
        val signIns = logins().size
        confirm.onCodeTyped("Your code: 1111")
        awaitUntil(what = "the wrong code marked") { confirm.codeErrorFlow.value }
        assertEquals(signIns + 1, logins().size)
    }

    private fun screenOf(scenario: ActivityScenario<MainActivity>): androidx.fragment.app.Fragment? {
        var screen: androidx.fragment.app.Fragment? = null
        scenario.onActivity { screen = (it as FragmentActivity).supportFragmentManager.findFragmentById(ViewIds.titles) }
        return screen
    }

    private fun phoneOf(body: String) = Regex("\"phone\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1)
}
