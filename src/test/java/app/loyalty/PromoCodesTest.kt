package app.loyalty

import android.os.Looper
import app.bundle.FragmentScreen
import app.loyalty.generation.GenerationViewModel
import app.loyalty.generation.ReservationFormContent
import app.promo.FormError
import app.promo.FormField
import app.promo2.PromoCodeFragmentProvider
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeStatus
import java.io.File
import java.nio.file.Files
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promocode.history.PromoCodesHistoryViewModel
import promocode.view.PromoCodeViewFragment
import stubs.server.StubServer
import testing.awaitUntil

/**
 * The loyalty programme's promo codes, through App's Koin graph against the stand-in server: a
 * friend's valid data gets a code from the server and the code's screen shows it, the history lists
 * the user's codes by day and opens one not yet applied, the form's rules, the server's refusal
 * (shown in the form's banner) and a failed request.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodesTest {
    companion object {
        private val seed: File = Files.createTempDirectory("seed").toFile()
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(seed)
            val base = server.start()
            System.setProperty("strana.server.url", base.toString())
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
        val screens = mutableListOf<Screen>()
        val errors = mutableListOf<Throwable>()
        override fun setScreen(screen: Screen) { screens += screen }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()

    @Before
    fun setUp() {
        // Each test starts from the example seed (one test changes the generation's answer).
        seed.deleteRecursively()
        File("stubs/seed/example").copyRecursively(seed)
        loadKoinModules(module { single<RootNavigator> { navigator } })
    }
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(done: () -> Boolean) = awaitUntil(
        timeoutSeconds = 20, step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }, condition = done,
    )

    private fun fragmentOf(screen: Screen) = (screen as FragmentScreen).createContentFragment()

    private fun GenerationViewModel.fill(name: String, phone: String) {
        updateField(FormField.NAME, name)
        updateField(FormField.PHONE, phone)
    }

    @Test
    fun friendsDataGetsACodeFromTheServerAndItIsShown() {
        val viewModel = koin.get<GenerationViewModel>()
        viewModel.fill("Анна", "+7 999 123-45-67")
        viewModel.updateField(FormField.SURNAME, "Петрова")
        assertTrue(viewModel.uiState.value.enterEnabled)

        viewModel.generatePromoCode()
        idleUntil { navigator.screens.isNotEmpty() }

        val sent = server.requests.last { it.path.startsWith("/client_api/v2/loyalty/generate_promo_code") }
        assertEquals("POST", sent.method)
        assertTrue(sent.body, sent.body.contains("\"first_name\":\"Анна\"") && sent.body.contains("\"last_name\":\"Петрова\""))
        val shown = fragmentOf(navigator.screens.single() as PromoCodeFragmentProvider)
        assertTrue(shown is PromoCodeViewFragment)
        assertEquals("FRIEND-1234", shown.requireArguments().getString("extra_promo_code"))
        assertFalse(viewModel.uiState.value.pendingLoad)
    }

    @Test
    fun historyListsTheCodesByDayAndAnUnappliedOneOpens() {
        val viewModel = koin.get<PromoCodesHistoryViewModel>()
        idleUntil { !viewModel.stateFlow.value.isLoading }

        val groups = viewModel.stateFlow.value.data!!
        assertEquals(listOf(2, 1), groups.map { it.codes.size })
        val unapplied = groups.flatMap { it.codes }.single { it.status == PromoCodeStatus.NOT_APPLIED }
        assertEquals("FRIEND-0877", unapplied.code)

        viewModel.applyPromoCode(unapplied.code)
        val shown = fragmentOf(navigator.screens.single())
        assertEquals("FRIEND-0877", shown.requireArguments().getString("extra_promo_code"))
    }

    @Test
    fun formRulesKeepTheButtonOffUntilNameAndPhoneAreRight() {
        val viewModel = koin.get<GenerationViewModel>()
        assertFalse(viewModel.uiState.value.enterEnabled)

        viewModel.fill("Anna", "+7 999 123-45-67")
        assertEquals(FormError.CYRILLIC_ONLY, viewModel.uiState.value.items[FormField.NAME]!!.error)
        assertFalse(viewModel.uiState.value.enterEnabled)

        viewModel.fill("  ", "999 123")
        assertEquals(FormError.COUNT_CHAR, viewModel.uiState.value.items[FormField.NAME]!!.error)
        assertEquals(FormError.PHONE_NOT_CORRECT, viewModel.uiState.value.items[FormField.PHONE]!!.error)

        viewModel.fill("Анна", "")
        assertFalse(viewModel.uiState.value.enterEnabled)
        viewModel.fill("Анна", "999 123-45-67")
        assertTrue(viewModel.uiState.value.enterEnabled)
    }

    @Test
    fun serverRefusalShowsItsBannerAndOtherFailuresGoToTheNavigator() {
        val viewModel = koin.get<GenerationViewModel>()
        viewModel.fill("Анна", "+7 999 123-45-67")
        val answer = File(seed, "rest/POST/client_api/v2/loyalty/generate_promo_code.json")
        val status = File(seed, "rest/POST/client_api/v2/loyalty/generate_promo_code.status")

        answer.writeText("""{"errors": [{"detail": "exists", "code": "user_already_exists"}]}""")
        status.writeText("422")
        viewModel.generatePromoCode()
        idleUntil { viewModel.uiState.value.showBanner }
        assertEquals(
            ComposeTextContainer.ResourceContainer(ReservationFormContent.promoCodeUserAlreadyExist),
            viewModel.uiState.value.errorTitle,
        )
        assertTrue(viewModel.uiState.value.generationFail)
        viewModel.reset()
        assertFalse(viewModel.uiState.value.showBanner)

        answer.delete()
        status.delete()
        viewModel.generatePromoCode()
        idleUntil { navigator.errors.isNotEmpty() }
        assertFalse(viewModel.uiState.value.showBanner)
        assertFalse(viewModel.uiState.value.pendingLoad)
        assertTrue(navigator.screens.isEmpty())
    }
}
