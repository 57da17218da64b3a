package app.mainpage

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import debug.features.ConfigsProvider
import feature.payments.PaymentsScreen
import intercom.actions.IntercomActions
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import notification.mapping.PremiseSectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ui.theme2.AppTheme
import testing.SeedServer
import testing.awaitUntil
import testing.awaitValue

/**
 * The main page's sections of app/mainpage/di/MainPageSectionsModule.kt. The two intercom sections (app.main.lorratec with the intercom redesign flag on, the
 * default; app.mainpage3 with it off) from App's Koin graph against the stand-in server: each shows
 * the premise's main intercom, opens its door over the server, and its taps go to the intercoms page
 * and the intercom's stream. The second premise card (app/mainpage/premise2) shows the premise's
 * summary while the main page redesign flag is off. The page's and the intercoms' routers are
 * recorded.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageMoreSectionsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val INTERCOM_REDESIGN = "uk_intercom_banner_redesign_v2"
        private const val MAIN_REDESIGN = "uk_redesign_main_v2"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private var activity: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    private val routed = mutableListOf<String>()
    private lateinit var page: Scope

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            synchronized(routed) {
                routed += method.name + (args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }.joinToString(prefix = "(", postfix = ")"))
            }
            if (method.returnType == java.lang.Boolean.TYPE) false else Unit
        } as T

    private fun openPage(vararg flags: Pair<String, Boolean>) = runBlocking {
        val koin = GlobalContext.get()
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        val router = recording<PaymentsScreen>()
        val intercoms = recording<IntercomActions>()
        val flagValues = flags.toMap()
        loadKoinModules(module {
            single { router }
            factory { intercoms }
            // The flags the sections read, the others off.
            single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = flagValues[tag] ?: false } }
        })
        page = koin.createScope<MainPageFragment>("page")
    }

    private fun opened(id: String) = server.requests.count { it.path.startsWith("/client_api/v2/intercom/$id/open") }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        com.beldevia.strana_android.KoinComposeDefaults.reset()
        stopKoin()
    }

    @Test
    fun intercomSectionShowsTheMainIntercomOpensItsDoorAndItsPages() {
        openPage(INTERCOM_REDESIGN to true)
        val section = page.get<app.main.lorratec.MainPageIntercomViewModel>()
        val intercom = awaitValue(what = "main intercom") { section.uiState.value.mainIntercom }
        assertEquals("Gate", intercom.title)

        // The card's "Open": the request, the countdown on the card, then "Open" again.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity!!.get().setContent {
            AppTheme { CompositionLocalProvider(LocalKoinScope provides page) { app.main.lorratec.LorratecSectionUiV2() } }
        }
        awaitUntil(what = "open button") { shows("Open") }
        val before = opened("201")
        compose.onNodeWithText("Open").performClick()
        awaitUntil(what = "door opened over the server") { opened("201") > before }
        awaitUntil(what = "countdown") { shows("Opened, 5 s") }
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }, what = "open again") { shows("Open") }

        section.onOpenLorratecListClicked()
        section.openLorratecStreamClicked()
        assertEquals("openIntercomMain()", routed[0])
        assertTrue(routed[1], routed[1].startsWith("openChat(IntercomV2(id=201"))
    }

    @Test
    fun olderIntercomSectionWhenTheRedesignIsOff() {
        openPage(INTERCOM_REDESIGN to false)
        val section = page.get<app.mainpage3.MainPageIntercomViewModel>()
        awaitUntil(what = "main intercom") { !section.uiState.value.isLoading }
        assertEquals("Gate", section.uiState.value.mainIntercom.title)
        // The newer section stays empty while the flag is off.
        val newer = page.get<app.main.lorratec.MainPageIntercomViewModel>()
        assertTrue(newer.uiState.value.hasError)
        assertNull(newer.uiState.value.mainIntercom)

        val before = opened("201")
        section.tryOpenDoor()
        awaitUntil(what = "door opened over the server") { opened("201") > before }
        awaitUntil(what = "door shown open") { section.uiState.value.mainIntercom.openState is IntercomOpenState.Opened }

        section.openLorratecScreen()
        section.openLorratecStreamScreen()
        awaitUntil(what = "both taps routed") { routed.size == 2 }
        assertEquals("openIntercomMain()", routed[0])
        assertTrue(routed[1], routed[1].startsWith("openChat(IntercomV2(id=201"))
    }

    @Test
    fun secondPremiseCardShowsThePremiseWhileTheRedesignIsOffAndRoutesItsButtons() {
        openPage(MAIN_REDESIGN to false)
        val card = page.get<app.mainpage.premise2.PremiseSectionViewModel>()
        val ready = awaitValue(what = "premise card") { card.stateFlow.value as? PremiseSectionState.Ready }
        assertEquals("Flat 12", ready.data.premiseName)
        assertEquals("About the flat", ready.data.premiseButtonName)

        card.openByTitle("About the flat")
        card.openServiceDetails("s1")
        card.goBack()
        awaitUntil(what = "three taps routed") { routed.size == 3 }
        assertEquals(listOf("loadBill(About the flat)", "submitPayment(s1, CONSTRUCTOR, , null)", "confirm()"), routed)
    }

    @Test
    fun secondPremiseCardStaysOffWithTheRedesign() {
        val summaries = server.requests.count { it.path.startsWith("/client_api/v2/premises/summary") }
        openPage(MAIN_REDESIGN to true)
        val card = page.get<app.mainpage.premise2.PremiseSectionViewModel>()
        awaitUntil(what = "card disabled") { card.stateFlow.value == PremiseSectionState.Disabled }
        assertEquals(summaries, server.requests.count { it.path.startsWith("/client_api/v2/premises/summary") })
    }
}
