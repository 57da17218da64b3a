package welcome

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.phone.PhoneRouter
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitText
import testing.awaitUntil

/**
 * Sign-up as sign-in hands it on, on App's Koin graph against the stand-in server: a phone the
 * server calls not registered opens the welcome page (the code step's router), whose button opens
 * the sign-up wizard on its first step, the roles from the server.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeToWizardTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun anUnregisteredPhoneIsWelcomedAndTheButtonOpensTheWizard() {
        koin.get<PhoneRouter>().openNotRegistered("+70000000009")
        awaitUntil(what = "the welcome page") { page.shown() == WelcomeFragment::class.java.name }
        val button = page.activity.getString(app.resources.R.string.registration_button_text)
        compose.awaitText(button)

        compose.onNodeWithText(button).performClick()
        awaitUntil(what = "the sign-up wizard") { page.shown() == registration.RegistrationFragment::class.java.name }
        compose.awaitText("Family member")
    }
}
