package welcome

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.phone.PhoneRouter
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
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
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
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
