package app.offer

import app.locks.ProvidersTab
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import offer.state.EmailState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import java.io.File

/**
 * The loyalty programme's offer on App's Koin graph against the stand-in server: its text loads,
 * a malformed e-mail is flagged, and accepting sends the e-mail and opens the loyalty screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyOfferTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        val errors = mutableListOf<Throwable>()
        override fun setScreen(screen: Screen) { screens += screen }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()

    @Before
    fun setUp() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() = stopKoin()

    @Test
    fun offerLoadsAndAcceptingSendsTheEmailAndOpensTheLoyaltyScreen() {
        val viewModel = GlobalContext.get().get<OfferViewModel> { parametersOf(false, "profile", false) }
        awaitUntil { !viewModel.state.value.loading }
        assertEquals(File("stubs/seed/example/rest/GET/client_api/v2/loyalty/offer.json").readText(), viewModel.state.value.offerText)

        viewModel.onEmailChanged("not an e-mail")
        assertTrue(viewModel.state.value.emailState.error)
        viewModel.onEmailChanged("owner@example.org")
        assertEquals(EmailState("owner@example.org", false), viewModel.state.value.emailState)

        viewModel.submitEmail(viewModel.state.value.emailState)
        awaitUntil { navigator.screens.isNotEmpty() || navigator.errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), navigator.errors)
        assertTrue(navigator.screens.single() is ProvidersTab)
        val sent = server.requests.single { it.path.startsWith("/client_api/loyalty/accept_offer/") }
        assertEquals("""{"is_send_notifications":true,"email":"owner@example.org"}""", sent.body)
    }
}
